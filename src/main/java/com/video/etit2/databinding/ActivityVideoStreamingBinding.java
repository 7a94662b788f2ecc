/*
 * Holds typed references to the views of the video streaming layout, with the toolbar as a nested
 * binding, plus the click listener variable that layout uses. The static inflate overloads build
 * the view tree and the binding together, and bind attaches to a root that is already inflated.
 * Each shorter overload supplies the default component and ends in the layout-specific call. A
 * concrete subclass implements setOnClickListener and applies the listener to its views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lekan.videoqnah.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityVideoStreamingBinding extends ViewDataBinding {

  /**
   * Nested binding for the included toolbar layout, so its views are reached through it rather
   * than directly.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView save;

  /**
   * Stored by the subclass setter; the getter returns null until a listener has been set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityVideoStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, ImageView ivPlay, LinearLayout linearLayout5,
      PlayerView playerView, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivPlay = ivPlay;
    this.linearLayout5 = linearLayout5;
    this.playerView = playerView;
    this.save = save;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVideoStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityVideoStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoStreamingBinding>inflateInternal(inflater, R.layout.activity_video_streaming, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoStreamingBinding>inflateInternal(inflater, R.layout.activity_video_streaming, null, false, component);
  }

  /**
   * The view must be the root of the video streaming layout, because matching is done against that
   * layout id.
   */
  public static ActivityVideoStreamingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoStreamingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVideoStreamingBinding)bind(component, view, R.layout.activity_video_streaming);
  }
}
