/*
 * Declares the typed handle for the activity_filter layout: eight final view fields, among them
 * the video surface, a horizontal effect strip and a filter list, plus the included toolbar
 * binding and a bindable click listener. The class is abstract, so the inflate and bind factories
 * always yield a concrete subclass through the data binding library. That subclass supplies the
 * views to the protected constructor in a fixed order and implements setOnClickListener so one
 * listener is shared by the clickable views.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Typed view references for activity_filter. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  /**
   * A nested binding for view_toolbar rather than a View; the toolbar's views are reached through
   * it.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView save;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each field is set once here. The subclass casts its slots in this parameter order. Swapping
   * two parameters of the same type, such as btnSave and save, would still compile but bind the
   * wrong view. _localFieldCount is the number of observed fields the base class watches.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, GlVideoView glsurfaceview, HorizontalScrollView hsvEffect,
      ViewToolbarBinding include, ImageView ivPlay, RelativeLayout layoutSurfaceView,
      LinearLayout llEffectContainer, RecyclerView rvFilter, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.glsurfaceview = glsurfaceview;
    this.hsvEffect = hsvEffect;
    this.include = include;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llEffectContainer = llEffectContainer;
    this.rvFilter = rvFilter;
    this.save = save;
  }

  /**
   * Abstract so the implementation can also set a dirty bit and request a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until setOnClickListener has been called.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component. With attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is unattached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_filter.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  public static ActivityFilterBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_filter view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_filter layout.
    return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
  }
}
