/*
 * Gives typed access to nine views of the fra_main_two layout, among them the RecyclerView ry and
 * tvError, and carries one bindable click listener. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fra_main_two, using the default binding
 * component unless one is given. The library builds the concrete subclass, which fills the final
 * view fields through the protected constructor and implements setOnClickListener.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lekan.videoqnah.R;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Abstract because the listener setter and the rebinding logic live in the subclass.
 */
public abstract class FraMainTwoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView pictureBianhuo;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView videoDongman;

  @NonNull
  public final TextView videoKoutu;

  /**
   * Backing value for the listener, readable through getOnClickListener. It is null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each view lands in the field of the same name, and _localFieldCount goes to the base class
   * unchanged.
   */
  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, TextView pictureBianhuo, RecyclerView ry,
      StatusBarView statusBarView2, TextView textView18, TextView textView7, TextView tvError,
      TextView videoDongman, TextView videoKoutu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.pictureBianhuo = pictureBianhuo;
    this.ry = ry;
    this.statusBarView2 = statusBarView2;
    this.textView18 = textView18;
    this.textView7 = textView7;
    this.tvError = tvError;
    this.videoDongman = videoDongman;
    this.videoKoutu = videoKoutu;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates fra_main_two under root. With attachToRoot false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form. The component reaches inflateInternal unchanged and may be null.
   */
  @NonNull
  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, null, false, component);
  }

  /**
   * Wraps an already inflated fra_main_two view instead of inflating a new one.
   */
  public static FraMainTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainTwoBinding)bind(component, view, R.layout.fra_main_two);
  }
}
