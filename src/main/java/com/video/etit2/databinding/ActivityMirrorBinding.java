/*
 * Holds typed references for the activity_mirror layout, including a player view, a texture view,
 * a thumbnail list, a seek-bar container, an included toolbar binding, a play image and two text
 * views, plus the click listener variable. The static inflate and bind methods all route through
 * ViewDataBinding with the activity_mirror layout id. That id makes it build the matching concrete
 * subclass, which passes each view into the protected constructor. The subclass's
 * setOnClickListener decides which of these views receive the listener.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.video.etit2.widget.view.VideoThumbListView;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Typed view references for activity_mirror. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityMirrorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSeekBar;

  /**
   * Unlike the other fields this is a nested binding for the included toolbar layout, not a View;
   * the toolbar's own views are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final TextView ivHflip;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final VideoThumbListView viewThumbs;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters follow alphabetical field order; a subclass must match it exactly, since swapping
   * the two TextViews would compile and silently mix up ivHflip and save.
   */
  protected ActivityMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSeekBar, ViewToolbarBinding include, TextView ivHflip, ImageView ivPlay,
      LinearLayout linearLayout5, PlayerView playerView, TextView save, TextureView textureView,
      VideoThumbListView viewThumbs) {
    // _localFieldCount tells the base class how many observable fields the subclass watches, such
    // as an included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSeekBar = flSeekBar;
    this.include = include;
    this.ivHflip = ivHflip;
    this.ivPlay = ivPlay;
    this.linearLayout5 = linearLayout5;
    this.playerView = playerView;
    this.save = save;
    this.textureView = textureView;
    this.viewThumbs = viewThumbs;
  }

  /**
   * Implementations store the listener and choose which views receive it when bindings execute.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last stored listener, null until one is set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_mirror.
    return ViewDataBinding.<ActivityMirrorBinding>inflateInternal(inflater, R.layout.activity_mirror, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the caller to add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityMirrorBinding>inflateInternal(inflater, R.layout.activity_mirror, null, false, component);
  }

  public static ActivityMirrorBinding bind(@NonNull View view) {
    // Attaches to an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMirrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_mirror layout.
    return (ActivityMirrorBinding)bind(component, view, R.layout.activity_mirror);
  }
}
