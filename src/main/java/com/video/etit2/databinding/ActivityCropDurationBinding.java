/*
 * Declares typed, non-null fields for the views of a layout holding a GL video view, a seek bar, a
 * list and an included toolbar, plus one bindable click-listener variable. A subclass fills the
 * fields by passing views to the protected constructor in a fixed order and supplies the listener
 * setter. The static inflate and bind methods create or attach an instance for
 * R.layout.activity_crop_duration, and the shorter overloads pass the default binding component.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videoedit.videoeffect.GlVideoView;
import com.lekan.videoqnah.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityCropDurationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView end;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GlVideoView glsurfaceview;

  /**
   * This is the included toolbar's own binding object, not a view; the toolbar's views are reached
   * through it.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final LinearLayout llTrimContainer;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlSurfaceView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvShootTip;

  @NonNull
  public final View vBg;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters are positional: the subclass passes views in exactly this order, so adding or
   * reordering one must change both sides. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected ActivityCropDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, ConstraintLayout constraintLayout, TextView end, FrameLayout frameLayout,
      GlVideoView glsurfaceview, ViewToolbarBinding include, ImageView ivDelete, ImageView ivOk,
      LinearLayout llProgress, LinearLayout llSeekBar, LinearLayout llTrimContainer,
      ImageView positionIcon, SeekBar progress, RecyclerView recycler,
      RelativeLayout rlSurfaceView, TextView save, TextView start, TextView textView,
      TextView tvShootTip, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.constraintLayout = constraintLayout;
    this.end = end;
    this.frameLayout = frameLayout;
    this.glsurfaceview = glsurfaceview;
    this.include = include;
    this.ivDelete = ivDelete;
    this.ivOk = ivOk;
    this.llProgress = llProgress;
    this.llSeekBar = llSeekBar;
    this.llTrimContainer = llTrimContainer;
    this.positionIcon = positionIcon;
    this.progress = progress;
    this.recycler = recycler;
    this.rlSurfaceView = rlSurfaceView;
    this.save = save;
    this.start = start;
    this.textView = textView;
    this.tvShootTip = tvShootTip;
    this.vBg = vBg;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind; the getter below only
   * returns the stored value.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCropDurationBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object in these deprecated overloads; inflateInternal builds the
    // binding for this layout id.
    return ViewDataBinding.<ActivityCropDurationBinding>inflateInternal(inflater, R.layout.activity_crop_duration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCropDurationBinding>inflateInternal(inflater, R.layout.activity_crop_duration, null, false, component);
  }

  @Deprecated
  public static ActivityCropDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding being looked up by this layout's id.
    return (ActivityCropDurationBinding)bind(component, view, R.layout.activity_crop_duration);
  }
}
