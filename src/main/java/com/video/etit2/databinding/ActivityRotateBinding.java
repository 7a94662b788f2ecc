/*
 * Declares the handles of the activity_rotate layout and a bindable click listener, with the
 * listener setter left abstract. Besides the player, texture view, seek-bar frame, thumbnail list
 * and toolbar binding, it exposes four controls typed as TextView: ivHflip, ivVflip, ivRotateLeft
 * and ivRotateRight. The static inflate and bind overloads fill in the default component when none
 * is given and then use ViewDataBinding to inflate activity_rotate or attach to an existing view.
 * The protected constructor assigns every final field once.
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

public abstract class ActivityRotateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSeekBar;

  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final TextView ivHflip;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView ivRotateLeft;

  @NonNull
  public final TextView ivRotateRight;

  @NonNull
  public final TextView ivVflip;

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
   * Holds the listener last given to the setter; it is null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSeekBar, ViewToolbarBinding include, TextView ivHflip, ImageView ivPlay,
      TextView ivRotateLeft, TextView ivRotateRight, TextView ivVflip, LinearLayout linearLayout5,
      PlayerView playerView, TextView save, TextureView textureView,
      VideoThumbListView viewThumbs) {
    // _localFieldCount is the number of observed fields the parent tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSeekBar = flSeekBar;
    this.include = include;
    this.ivHflip = ivHflip;
    this.ivPlay = ivPlay;
    this.ivRotateLeft = ivRotateLeft;
    this.ivRotateRight = ivRotateRight;
    this.ivVflip = ivVflip;
    this.linearLayout5 = linearLayout5;
    this.playerView = playerView;
    this.save = save;
    this.textureView = textureView;
    this.viewThumbs = viewThumbs;
  }

  /**
   * A subclass implements this, deciding how the listener reaches the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored listener, which may be null.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_rotate into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityRotateBinding>inflateInternal(inflater, R.layout.activity_rotate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
    // With no parent and no attaching, the tree is returned detached.
    return ViewDataBinding.<ActivityRotateBinding>inflateInternal(inflater, R.layout.activity_rotate, null, false, component);
  }

  public static ActivityRotateBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRotateBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_rotate id so the matching binding class is built; the cast depends on
    // the view coming from that layout.
    return (ActivityRotateBinding)bind(component, view, R.layout.activity_rotate);
  }
}
