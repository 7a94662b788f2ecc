/*
 * Gives typed access to the views of the fra_main_three layout, including its root
 * ConstraintLayout as rootView, and carries one bindable click listener. Every inflate and bind
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.fra_main_three, using
 * the default binding component unless one is given. The library builds the concrete subclass,
 * which fills the final fields. That subclass decides which views receive the listener when
 * bindings run.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lekan.videoqnah.R;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Abstract so that the subclass supplies the listener setter and the rebinding logic. The view
 * fields are final and fixed at construction.
 */
public abstract class FraMainThreeBinding extends ViewDataBinding {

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
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The same view that serves as the binding's root, exposed as a field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View vBgBottom;

  @NonNull
  public final View vLine;

  /**
   * Backing value for the listener, read by the subclass when it reapplies bindings. It is null
   * until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stores each view in the field of the same name. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView ivTab1, TextView ivTab2, TextView ivTab3, TextView ivTab4,
      TextView ivTab5, TextView ivTab6, LinearLayout ll1, LinearLayout ll2, LinearLayout llTop,
      ConstraintLayout rootView, StatusBarView statusBarView, TextView tv1, TextView tv2,
      View vBgBottom, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.ivTab6 = ivTab6;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llTop = llTop;
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vBgBottom = vBgBottom;
    this.vLine = vLine;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates fra_main_three under root. With attachToRoot false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form. The component reaches inflateInternal unchanged and may be null.
   */
  @NonNull
  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, null, false, component);
  }

  /**
   * Wraps an already inflated fra_main_three view instead of inflating a new one.
   */
  public static FraMainThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainThreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainThreeBinding)bind(component, view, R.layout.fra_main_three);
  }
}
