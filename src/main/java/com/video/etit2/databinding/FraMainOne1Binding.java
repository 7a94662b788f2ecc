/*
 * Holds typed references to the views of the fra_main_one1 layout and offers the static entry
 * points that inflate that layout or bind to an existing view. The concrete subclass finds the
 * views, passes all forty-six to the protected constructor, and owns the single bindable variable,
 * a click listener kept in mOnClickListener. Setting that listener through the abstract setter is
 * how clicks reach the tab TextViews, the search row and the videoEdit image once bindings
 * execute, and getOnClickListener reads back the stored value.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lekan.videoqnah.R;
import com.video.etit2.widget.view.MediumBoldTextView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class FraMainOne1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView ivTab1;

  @NonNull
  public final TextView ivTab2;

  @NonNull
  public final TextView ivTab3;

  @NonNull
  public final TextView ivTab4;

  @NonNull
  public final TextView ivTab5;

  @NonNull
  public final TextView ivTab6;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView ryHistory;

  @NonNull
  public final StatusBarView statusBarView;

  /**
   * tab1 to tab21 are declared in string order, tab1, tab10 to tab19, tab2, tab20, tab21, tab3 and
   * onward, and the constructor takes them in that same order.
   */
  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab10;

  @NonNull
  public final TextView tab11;

  @NonNull
  public final TextView tab12;

  @NonNull
  public final TextView tab13;

  @NonNull
  public final TextView tab14;

  @NonNull
  public final TextView tab15;

  @NonNull
  public final TextView tab16;

  @NonNull
  public final TextView tab17;

  @NonNull
  public final TextView tab18;

  @NonNull
  public final TextView tab19;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab20;

  @NonNull
  public final TextView tab21;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final TextView tab4;

  @NonNull
  public final TextView tab5;

  @NonNull
  public final TextView tab6;

  @NonNull
  public final TextView tab7;

  @NonNull
  public final TextView tab8;

  @NonNull
  public final TextView tab9;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final MediumBoldTextView textView38;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final View vBgTop;

  @NonNull
  public final ImageView videoEdit;

  /**
   * Protected so the subclass setter can write it; null until a listener is set, and a null value
   * leaves the bound views without a handler after the next rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Arguments are positional and many share the TextView type, so passing two in swapped order
   * still compiles but binds, for example, tab2 to the view meant for tab10; the assignments below
   * follow this exact order.
   */
  protected FraMainOne1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout3, ImageView imageView, TextView ivTab1, TextView ivTab2,
      TextView ivTab3, TextView ivTab4, TextView ivTab5, TextView ivTab6,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout ll1,
      LinearLayout ll2, LinearLayout llSearch, RecyclerView ryHistory,
      StatusBarView statusBarView, TextView tab1, TextView tab10, TextView tab11,
      TextView tab12, TextView tab13, TextView tab14, TextView tab15, TextView tab16,
      TextView tab17, TextView tab18, TextView tab19, TextView tab2, TextView tab20,
      TextView tab21, TextView tab3, TextView tab4, TextView tab5, TextView tab6, TextView tab7,
      TextView tab8, TextView tab9, TableLayout tableLayout, TextView textView16,
      TextView textView28, MediumBoldTextView textView38, TextView textView4, TextView tv1,
      TextView tv2, TextView tvError, View vBgTop, ImageView videoEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.imageView = imageView;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.ivTab6 = ivTab6;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llSearch = llSearch;
    this.ryHistory = ryHistory;
    this.statusBarView = statusBarView;
    this.tab1 = tab1;
    this.tab10 = tab10;
    this.tab11 = tab11;
    this.tab12 = tab12;
    this.tab13 = tab13;
    this.tab14 = tab14;
    this.tab15 = tab15;
    this.tab16 = tab16;
    this.tab17 = tab17;
    this.tab18 = tab18;
    this.tab19 = tab19;
    this.tab2 = tab2;
    this.tab20 = tab20;
    this.tab21 = tab21;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
    this.tab7 = tab7;
    this.tab8 = tab8;
    this.tab9 = tab9;
    this.tableLayout = tableLayout;
    this.textView16 = textView16;
    this.textView28 = textView28;
    this.textView38 = textView38;
    this.textView4 = textView4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvError = tvError;
    this.vBgTop = vBgTop;
    this.videoEdit = videoEdit;
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind, so the views pick it
   * up on the next executeBindings rather than at once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the stored reference, which can differ from the listener actually on the views until
   * pending bindings execute.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Attaches to root only when attachToRoot is true; otherwise root only supplies layout params
   * and the caller adds the returned root view.
   */
  @NonNull
  public static FraMainOne1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, through the default component.
   */
  @NonNull
  public static FraMainOne1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view tree already inflated from fra_main_one1 by other means.
   */
  @NonNull
  public static FraMainOne1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so each overload produces fra_main_one1 whatever the arguments;
   * the component is kept by the binding for adapter lookups.
   */
  @Deprecated
  @NonNull
  public static FraMainOne1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainOne1Binding>inflateInternal(inflater, R.layout.fra_main_one1, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FraMainOne1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainOne1Binding>inflateInternal(inflater, R.layout.fra_main_one1, null, false, component);
  }

  /**
   * The cast holds only if the fixed layout id resolves to a FraMainOne1Binding subclass.
   */
  @Deprecated
  public static FraMainOne1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainOne1Binding)bind(component, view, R.layout.fra_main_one1);
  }
}
