/*
 * Holds typed references to the activity_video_play layout's toolbar binding, image view and
 * player view, and offers static inflate and bind entry points. The overloads without a component
 * pass the default component on to those that take one. Those overloads give the layout id to the
 * data binding library, which builds the concrete subclass. The click listener is a bindable
 * variable whose setter is left to the subclass, and the getter only returns the stored value.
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
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Typed view references for activity_video_play. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout, not a view. The subclass runs its pending
   * work during its own binding pass.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final PlayerView playerView;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observed fields in the subclass; the references are stored
   * exactly as given.
   */
  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, ImageView iv, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.iv = iv;
    this.playerView = playerView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until a listener has been set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is null the layout is inflated detached and, as with LayoutInflater, attachToRoot
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_video_play.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_video_play layout.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
