/*
 * Declares the typed handle for the activity_emoji layout: seven final view fields, including the
 * video surface, a sticker view and an emoji list, plus the included toolbar binding and a
 * bindable click listener. The abstract class is only instantiated as a concrete subclass, which
 * is reached through the inflate or bind factories. That subclass passes the views to the
 * protected constructor in parameter order, and it implements setOnClickListener so that one
 * listener reaches the clickable views.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videoedit.videoeffect.GlVideoView;
import com.lekan.videoqnah.R;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Typed view references for activity_emoji. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityEmojiBinding extends ViewDataBinding {
  @NonNull
  public final GlVideoView glsurfaceview;

  /**
   * Binding of the included view_toolbar layout, not a View; the toolbar's views are reached
   * through it.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final TextView save;

  @NonNull
  public final StickerView stickerView;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Assigns each final field exactly once. The subclass casts its slots to match this parameter
   * order. Reordering two parameters of the same type, such as layoutSurfaceView and rlTuya, would
   * compile but swap the views. _localFieldCount is the number of observed fields the base class
   * tracks.
   */
  protected ActivityEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlVideoView glsurfaceview, ViewToolbarBinding include, ImageView ivPlay,
      RelativeLayout layoutSurfaceView, RelativeLayout rlTuya, RecyclerView rvEmoji, TextView save,
      StickerView stickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glsurfaceview = glsurfaceview;
    this.include = include;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.rlTuya = rlTuya;
    this.rvEmoji = rvEmoji;
    this.save = save;
    this.stickerView = stickerView;
  }

  /**
   * Left abstract so the implementation can flag the change and schedule a rebind as well as store
   * the listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored listener, or null if none has been set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component. With attachToRoot false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_emoji.
    return ViewDataBinding.<ActivityEmojiBinding>inflateInternal(inflater, R.layout.activity_emoji, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument overload called with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityEmojiBinding>inflateInternal(inflater, R.layout.activity_emoji, null, false, component);
  }

  public static ActivityEmojiBinding bind(@NonNull View view) {
    // Wraps an existing activity_emoji view without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_emoji layout.
    return (ActivityEmojiBinding)bind(component, view, R.layout.activity_emoji);
  }
}
