/*
 * Holds typed references to the views of the activity_video_montage layout and offers static entry
 * points that inflate or bind that layout. The overloads without a component pass the default
 * binding component on to the overloads that take one. Those overloads give the layout id to the
 * data binding library, which builds the concrete subclass; its constructor fills every final view
 * field. The click listener is a bindable variable. setOnClickListener is left to the subclass,
 * which decides which views receive it, while getOnClickListener only reads the stored value.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lekan.videoqnah.R;
import com.video.etit2.widget.view.VideoThumbListView;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Typed view references for activity_video_montage. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityVideoMontageBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout, not a view. The subclass runs its pending
   * work at the end of each of its own binding passes.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final VideoThumbListView viewThumbs;

  @NonNull
  public final VideoThumbListView viewThumbs2;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the montage subclass
   * passes 1. The view references are stored exactly as the subclass passes them.
   */
  protected ActivityVideoMontageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, ImageView ivExchange, ImageView ivOne, ImageView ivPlay,
      ImageView ivTwo, PlayerView playerView, VideoThumbListView viewThumbs,
      VideoThumbListView viewThumbs2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivExchange = ivExchange;
    this.ivOne = ivOne;
    this.ivPlay = ivPlay;
    this.ivTwo = ivTwo;
    this.playerView = playerView;
    this.viewThumbs = viewThumbs;
    this.viewThumbs2 = viewThumbs2;
  }

  /**
   * The montage subclass stores the listener and schedules a rebind. A null listener is accepted,
   * and the next binding pass then clears the click handlers on the bound views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until a listener has been set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVideoMontageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is null the layout is inflated detached and, as with LayoutInflater, attachToRoot
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoMontageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoMontageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_video_montage.
    return ViewDataBinding.<ActivityVideoMontageBinding>inflateInternal(inflater, R.layout.activity_video_montage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoMontageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityVideoMontageBinding>inflateInternal(inflater, R.layout.activity_video_montage, null, false, component);
  }

  public static ActivityVideoMontageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoMontageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_video_montage layout.
    return (ActivityVideoMontageBinding)bind(component, view, R.layout.activity_video_montage);
  }
}
