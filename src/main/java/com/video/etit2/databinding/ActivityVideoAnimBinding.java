/*
 * Holds typed references to the views of the video animation layout and to the click listener
 * meant for them. It also offers static inflate and bind entry points tied to
 * R.layout.activity_video_anim. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call the data
 * binding runtime. The subclass supplies the toolbar binding and five views through the protected
 * constructor, and pushes the listener onto upVideo during its binding pass.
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

import com.lekan.videoqnah.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Typed view references for activity_video_anim. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityVideoAnimBinding extends ViewDataBinding {
  /**
   * The toolbar comes in as its own binding object, so its views are reached through this field.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView upVideo;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass fills these by position; t1, t2, t3 and upVideo share a type, so swapping them
   * would still compile and run but bind the wrong views.
   */
  protected ActivityVideoAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, ImageView iv1, TextView t1, TextView t2, TextView t3,
      TextView upVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.iv1 = iv1;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.upVideo = upVideo;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Null until a listener is set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVideoAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_video_anim.
    return ViewDataBinding.<ActivityVideoAnimBinding>inflateInternal(inflater, R.layout.activity_video_anim, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attaching, so the root comes back unattached.
    return ViewDataBinding.<ActivityVideoAnimBinding>inflateInternal(inflater, R.layout.activity_video_anim, null, false, component);
  }

  public static ActivityVideoAnimBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_video_anim layout.
    return (ActivityVideoAnimBinding)bind(component, view, R.layout.activity_video_anim);
  }
}
