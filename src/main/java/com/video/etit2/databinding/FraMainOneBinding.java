/*
 * Gives typed access to the views of the fra_main_one layout and carries one bindable click
 * listener for them. The static inflate and bind factories all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.fra_main_one, and they pass the default binding component
 * when the caller gives none. The library then builds the concrete subclass, which fills the final
 * view fields through the protected constructor. A caller sets the listener through
 * setOnClickListener, and the subclass decides which views receive it when bindings run.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lekan.videoqnah.R;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Abstract so that the subclass supplies setOnClickListener and the rebinding logic. The view
 * fields are final and set once in the constructor, so they point at the same views for the
 * binding's whole life.
 */
public abstract class FraMainOneBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView ryHistory;

  @NonNull
  public final StatusBarView statusBarView;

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
  public final TextView textView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final ImageView videoEdit;

  /**
   * Backing value for the bindable listener, protected so the subclass can write it in
   * setOnClickListener and read it when it reapplies bindings. It is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each view arrives in parameter order and is stored in the field of the same name.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3,
      RecyclerView ryHistory, StatusBarView statusBarView, TextView tab1, TextView tab10,
      TextView tab11, TextView tab12, TextView tab13, TextView tab14, TextView tab15,
      TextView tab16, TextView tab17, TextView tab18, TextView tab19, TextView tab2,
      TextView tab20, TextView tab21, TextView tab3, TextView tab4, TextView tab5, TextView tab6,
      TextView tab7, TextView tab8, TextView tab9, TableLayout tableLayout, TextView textView,
      TextView textView16, TextView textView2, TextView textView28, TextView textView38,
      TextView textView4, TextView tvError, ImageView videoEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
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
    this.textView = textView;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView28 = textView28;
    this.textView38 = textView38;
    this.textView4 = textView4;
    this.tvError = tvError;
    this.videoEdit = videoEdit;
  }

  /**
   * The subclass stores the value, marks it dirty and asks for a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates fra_main_one under root. With attachToRoot false, the root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the new root view gets no layout parameters from a container.
   */
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form. The component is passed to inflateInternal unchanged and may be null.
   */
  @NonNull
  @Deprecated
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, null, false, component);
  }

  /**
   * Wraps an already inflated fra_main_one view instead of inflating a new one.
   */
  public static FraMainOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainOneBinding)bind(component, view, R.layout.fra_main_one);
  }
}
