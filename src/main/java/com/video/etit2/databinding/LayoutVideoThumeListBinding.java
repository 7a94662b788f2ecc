/*
 * Holds typed references to the five views of the layout_video_thume_list layout and its click
 * listener variable, and provides static factories. Each inflate and bind overload ends by passing
 * R.layout.layout_video_thume_list to the data binding runtime. When no component is given, the
 * default component is used. The runtime supplies the concrete subclass, which fills the final
 * fields through the constructor.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lekan.videoqnah.R;

/**
 * Typed view references for layout_video_thume_list. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class LayoutVideoThumeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView end;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView start;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The final view fields are assigned only here, so a subclass must pass views in this parameter
   * order. end and start are both TextView, so swapping them would still compile but would bind
   * the wrong views.
   */
  protected LayoutVideoThumeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView end, ImageView positionIcon, SeekBar progress, RecyclerView recycler,
      TextView start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.end = end;
    this.positionIcon = positionIcon;
    this.progress = progress;
    this.recycler = recycler;
    this.start = start;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutVideoThumeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoThumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVideoThumeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay layout_video_thume_list.
    return ViewDataBinding.<LayoutVideoThumeListBinding>inflateInternal(inflater, R.layout.layout_video_thume_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVideoThumeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoThumeListBinding>inflateInternal(inflater, R.layout.layout_video_thume_list, null, false, component);
  }

  /**
   * Binds an existing view rather than inflating a new one, using the default component.
   */
  public static LayoutVideoThumeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoThumeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_video_thume_list layout.
    return (LayoutVideoThumeListBinding)bind(component, view, R.layout.layout_video_thume_list);
  }
}
