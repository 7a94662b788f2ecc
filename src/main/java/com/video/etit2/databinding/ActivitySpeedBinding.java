/*
 * Holds typed references to the views of the speed layout and to the click listener meant for
 * them. It also offers static inflate and bind entry points that produce a concrete binding for
 * that layout. Each overload without a component argument fills in DataBindingUtil's default
 * component and forwards to its deprecated counterpart, which hands R.layout.activity_speed to the
 * data binding runtime. The subclass passes every view through the protected constructor and
 * stores the listener in mOnClickListener from its setOnClickListener. It then pushes that
 * listener onto the clickable views during its binding pass.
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

import com.example.videoedit.view.RulerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lekan.videoqnah.R;
import com.video.etit2.widget.view.VideoThumbListView;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Typed view references for activity_speed. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivitySpeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  /**
   * The included toolbar arrives as its own binding object, not a view, so its views are reached
   * through this field.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final VideoThumbListView viewThumbs;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass fills these parameters by position from its binding slots, so reordering them
   * would put views into the wrong fields or fail a cast.
   */
  protected ActivitySpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, ViewToolbarBinding include, ImageView ivPlay, PlayerView playerView,
      RulerView rulerView, TextView save, VideoThumbListView viewThumbs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.include = include;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.rulerView = rulerView;
    this.save = save;
    this.viewThumbs = viewThumbs;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Null until a listener has been set, and null again after null is passed to the setter.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_speed.
    return ViewDataBinding.<ActivitySpeedBinding>inflateInternal(inflater, R.layout.activity_speed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached and the layout root's
    // own layout params are not applied.
    return ViewDataBinding.<ActivitySpeedBinding>inflateInternal(inflater, R.layout.activity_speed, null, false, component);
  }

  public static ActivitySpeedBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_speed layout.
    return (ActivitySpeedBinding)bind(component, view, R.layout.activity_speed);
  }
}
