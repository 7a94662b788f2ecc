/*
 * Holds typed references to the views of the activity_video_to_picture layout and its click
 * listener variable, and offers static factories that create the binding. Every inflate and bind
 * overload ends in a call that passes R.layout.activity_video_to_picture to the data binding
 * runtime. When no component is given, the default binding component is used. The runtime builds
 * the concrete subclass, which casts its mapped view slots into the constructor below.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaygoo.widget.RangeSeekBar;
import com.lekan.videoqnah.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Typed view references for activity_video_to_picture. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityVideoToPictureBinding extends ViewDataBinding {
  @NonNull
  public final RangeSeekBar bar1;

  /**
   * A child binding for the included toolbar layout rather than a view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView save;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each field is final and is assigned only here, from the subclass's casts, so the parameter
   * order must match the order of those casts.
   */
  protected ActivityVideoToPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RangeSeekBar bar1, ViewToolbarBinding include, ImageView ivPlay,
      PlayerView playerView, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar1 = bar1;
    this.include = include;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.save = save;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVideoToPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoToPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_video_to_picture.
    return ViewDataBinding.<ActivityVideoToPictureBinding>inflateInternal(inflater, R.layout.activity_video_to_picture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoToPictureBinding>inflateInternal(inflater, R.layout.activity_video_to_picture, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, using the default component.
   */
  public static ActivityVideoToPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoToPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_video_to_picture layout.
    return (ActivityVideoToPictureBinding)bind(component, view, R.layout.activity_video_to_picture);
  }
}
