/*
 * Holds typed references for the activity_scale layout: an included toolbar binding, a play image,
 * a frame container, a radio group and a save text view, plus the click listener variable. The
 * static inflate and bind methods pass the activity_scale layout id to ViewDataBinding. It builds
 * the matching concrete subclass, which supplies each view through the protected constructor. That
 * subclass's setOnClickListener applies the listener during its binding pass.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lekan.videoqnah.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Typed view references for activity_scale. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityScaleBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar, not a View; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView save;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass views in exactly this
   * sequence.
   */
  protected ActivityScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, ImageView ivPlay, FrameLayout layout, RadioGroup rg,
      TextView save) {
    // _localFieldCount tells the base class how many observable fields, such as the included
    // toolbar, the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivPlay = ivPlay;
    this.layout = layout;
    this.rg = rg;
    this.save = save;
  }

  /**
   * The activity_scale subclass applies the listener to the play image and the save text during a
   * binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until a listener is set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_scale.
    return ViewDataBinding.<ActivityScaleBinding>inflateInternal(inflater, R.layout.activity_scale, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves attaching the returned root to the caller.
    return ViewDataBinding.<ActivityScaleBinding>inflateInternal(inflater, R.layout.activity_scale, null, false, component);
  }

  public static ActivityScaleBinding bind(@NonNull View view) {
    // Attaches to an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_scale layout.
    return (ActivityScaleBinding)bind(component, view, R.layout.activity_scale);
  }
}
