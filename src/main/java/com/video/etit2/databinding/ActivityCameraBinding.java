/*
 * Holds the camera screen's views as final fields, among them a CameraView, a CameraIndicator, a
 * TimerTextView and a nested toolbar binding, and supplies static inflate and bind factories for
 * R.layout.activity_camera. ActivityCameraBindingImpl passes the mapped views into the
 * constructor. On each rebind, it applies the layout's single click-listener variable to six of
 * the image views.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lekan.videoqnah.R;
import com.otaliastudios.cameraview.CameraView;
import com.video.etit2.widget.view.CameraIndicator;
import com.video.etit2.widget.view.TimerTextView;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  /**
   * camera comes from bindings[9] in the implementation. imageView8, ivFlash, ivPhotots,
   * ivReversal, ivTime and take are the views that receive the click listener.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView imageView8;

  /**
   * A child binding rather than a view, so the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final CameraIndicator indicator;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivPhotots;

  @NonNull
  public final ImageView ivReversal;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView take;

  @NonNull
  public final TimerTextView time;

  @NonNull
  public final TextView tvTime;

  /**
   * Current listener, shared by all six listener-bearing image views; null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The slot order in the implementation's super call must follow this parameter list. With four
   * ImageView parameters in a row, a swapped argument would still compile and wire the wrong view.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, ImageView imageView8, ViewToolbarBinding include, CameraIndicator indicator,
      ImageView ivFlash, ImageView ivPhotots, ImageView ivReversal, ImageView ivTime,
      LinearLayout llFunction, RelativeLayout relativeLayout, ImageView take, TimerTextView time,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.imageView8 = imageView8;
    this.include = include;
    this.indicator = indicator;
    this.ivFlash = ivFlash;
    this.ivPhotots = ivPhotots;
    this.ivReversal = ivReversal;
    this.ivTime = ivTime;
    this.llFunction = llFunction;
    this.relativeLayout = relativeLayout;
    this.take = take;
    this.time = time;
    this.tvTime = tvTime;
  }

  /**
   * The subclass stores the listener and schedules a rebind instead of touching the views
   * directly.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns what was last stored. Until the pending rebind runs, this can differ from what the
    // views actually hold.
    return mOnClickListener;
  }

  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    // Binds to an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the generic result is cast to this
    // type.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
