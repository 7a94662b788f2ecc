/*
 * Declares the typed views of the denoise screen and its click-listener variable. The inflate and
 * bind entry points all route through the data binding library with the activity_denoise layout
 * id. The concrete subclass passes its binding slots into the constructor in the parameter order
 * below and applies the listener when bindings run.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lekan.videoqnah.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Typed view references for activity_denoise. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityDenoiseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOutpath;

  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFormte;

  @NonNull
  public final TextView tvOutpath;

  @NonNull
  public final TextView tvPath;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views must come in
   * this order, because the subclass passes its casts by position.
   */
  protected ActivityDenoiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOutpath, ViewToolbarBinding include, ImageView ivPlay,
      PlayerView playerView, TextView save, TextView tvFileName, TextView tvFormte,
      TextView tvOutpath, TextView tvPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOutpath = clOutpath;
    this.include = include;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.save = save;
    this.tvFileName = tvFileName;
    this.tvFormte = tvFormte;
    this.tvOutpath = tvOutpath;
    this.tvPath = tvPath;
  }

  /**
   * ActivityDenoiseBindingImpl stores the listener in mOnClickListener, marks it dirty and
   * requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the listener last set, or null before any has been set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityDenoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDenoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDenoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_denoise.
    return ViewDataBinding.<ActivityDenoiseBinding>inflateInternal(inflater, R.layout.activity_denoise, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDenoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the root view itself.
    return ViewDataBinding.<ActivityDenoiseBinding>inflateInternal(inflater, R.layout.activity_denoise, null, false, component);
  }

  public static ActivityDenoiseBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDenoiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_denoise layout.
    return (ActivityDenoiseBinding)bind(component, view, R.layout.activity_denoise);
  }
}
