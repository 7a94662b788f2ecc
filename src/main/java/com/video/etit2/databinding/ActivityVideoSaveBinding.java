/*
 * Holds typed references to the activity_video_save layout's share text view, toolbar binding,
 * play image and player view, and offers static inflate and bind entry points. The overloads
 * without a component pass the default component on to those that take one. Those overloads give
 * the layout id to the data binding library, which builds the concrete subclass. The click
 * listener is a bindable variable: the subclass's setter decides which views receive it, and the
 * getter only returns the stored value.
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
import com.lekan.videoqnah.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Typed view references for activity_video_save. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityVideoSaveBinding extends ViewDataBinding {
  /**
   * A TextView that the save subclass makes clickable by giving it the bound listener.
   */
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * This parameter order sets the cast order in the subclass constructor, so the share text view
   * comes before the toolbar binding.
   */
  protected ActivityVideoSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnShare, ViewToolbarBinding include, ImageView ivPlay, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.include = include;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until a listener has been set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVideoSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is null the layout is inflated detached and, as with LayoutInflater, attachToRoot
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_video_save.
    return ViewDataBinding.<ActivityVideoSaveBinding>inflateInternal(inflater, R.layout.activity_video_save, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityVideoSaveBinding>inflateInternal(inflater, R.layout.activity_video_save, null, false, component);
  }

  public static ActivityVideoSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_video_save layout.
    return (ActivityVideoSaveBinding)bind(component, view, R.layout.activity_video_save);
  }
}
