/*
 * Declares the typed handle for the activity_doodle layout: ten final view fields, the binding of
 * the included toolbar, and a bindable click listener. The class is abstract, so an instance
 * returned by the inflate or bind factories, which go through the data binding library, is always
 * a concrete subclass. That subclass hands the views to the protected constructor in a fixed
 * parameter order. After construction, callers read views straight from the fields and supply one
 * listener through setOnClickListener.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.videoedit.videoeffect.GlVideoView;
import com.lekan.videoqnah.R;
import com.video.etit2.widget.view.DoodleView;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Typed view references for activity_doodle. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityDoodleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clColor;

  @NonNull
  public final DoodleView doodleView;

  @NonNull
  public final GlVideoView glsurfaceview;

  /**
   * A nested binding for view_toolbar rather than a View, so the toolbar's views are reached
   * through this object.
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
  public final TextView save;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvUndo;

  @NonNull
  public final View view;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each argument is stored once in its final field. The subclass casts its slots in this exact
   * parameter order. Swapping two parameters of the same type, such as the two RelativeLayouts or
   * the three TextViews, would still compile but bind the wrong views. _localFieldCount tells the
   * base class how many observed fields to track.
   */
  protected ActivityDoodleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clColor, DoodleView doodleView, GlVideoView glsurfaceview, ViewToolbarBinding include,
      ImageView ivPlay, RelativeLayout layoutSurfaceView, RelativeLayout rlTuya, TextView save,
      TextView tvClear, TextView tvUndo, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clColor = clColor;
    this.doodleView = doodleView;
    this.glsurfaceview = glsurfaceview;
    this.include = include;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.rlTuya = rlTuya;
    this.save = save;
    this.tvClear = tvClear;
    this.tvUndo = tvUndo;
    this.view = view;
  }

  /**
   * Abstract so the implementation can mark the listener dirty and schedule a rebind rather than
   * only store it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until a listener is set; reading it does not touch the views.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component. When attachToRoot is false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is not attached and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_doodle.
    return ViewDataBinding.<ActivityDoodleBinding>inflateInternal(inflater, R.layout.activity_doodle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDoodleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityDoodleBinding>inflateInternal(inflater, R.layout.activity_doodle, null, false, component);
  }

  public static ActivityDoodleBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoodleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_doodle layout.
    return (ActivityDoodleBinding)bind(component, view, R.layout.activity_doodle);
  }
}
