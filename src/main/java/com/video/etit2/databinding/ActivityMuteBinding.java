/*
 * Declares the view handles of the activity_mute layout and a bindable click listener, and leaves
 * the listener setter to a subclass. The static inflate and bind methods fill in the default
 * component when none is given. They then go through ViewDataBinding to inflate the layout or
 * attach to an existing view, returning the result typed as this class. The protected constructor
 * sets each final field once, so every handle stays tied to one inflated view tree.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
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

public abstract class ActivityMuteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSeekBar;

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

  @NonNull
  public final Switch stMute;

  @NonNull
  public final VideoThumbListView viewThumbs;

  /**
   * Holds the last listener passed to the subclass setter; getOnClickListener returns it, and it
   * stays null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityMuteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSeekBar, ViewToolbarBinding include, ImageView ivPlay,
      LinearLayout linearLayout5, PlayerView playerView, TextView save, Switch stMute,
      VideoThumbListView viewThumbs) {
    // _localFieldCount tells the parent how many observed fields to track; ActivityMuteBindingImpl
    // passes 1, for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSeekBar = flSeekBar;
    this.include = include;
    this.ivPlay = ivPlay;
    this.linearLayout5 = linearLayout5;
    this.playerView = playerView;
    this.save = save;
    this.stMute = stMute;
    this.viewThumbs = viewThumbs;
  }

  /**
   * ActivityMuteBindingImpl implements this by storing the listener, marking it dirty and
   * requesting a rebind, so the views receive it in the next pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMuteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMuteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMuteBinding>inflateInternal(inflater, R.layout.activity_mute, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMuteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned unattached.
    return ViewDataBinding.<ActivityMuteBinding>inflateInternal(inflater, R.layout.activity_mute, null, false, component);
  }

  public static ActivityMuteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMuteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for activity_mute, and the cast holds
    // for views inflated from that layout.
    return (ActivityMuteBinding)bind(component, view, R.layout.activity_mute);
  }
}
