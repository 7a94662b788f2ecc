/*
 * Holds typed references to the views of the activity_video_to_gif_2 layout: a GL video surface
 * with its containers, a seek bar with start and end texts, a recycler in a trim container, delete
 * and confirm images, two save views and the toolbar as a nested binding. The one layout variable
 * is a click listener, which a concrete subclass applies through setOnClickListener. Static
 * inflate overloads build the tree and binding together, and bind attaches to an inflated root.
 * Each shorter overload supplies the default component.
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

public abstract class ActivityVideoToGif2Binding extends ViewDataBinding {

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
   * Nested binding for the included toolbar layout; its own views are reached through it.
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

  /**
   * Stored by the subclass setter and returned as is by the getter, so it is null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters arrive in the field order above, and the subclass passes each view cast from its
   * slot in the mapped bindings array, so both sides must change together.
   */
  protected ActivityVideoToGif2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, ConstraintLayout constraintLayout, TextView end, FrameLayout frameLayout,
      GlVideoView glsurfaceview, ViewToolbarBinding include, ImageView ivDelete, ImageView ivOk,
      LinearLayout llProgress, LinearLayout llSeekBar, LinearLayout llTrimContainer,
      ImageView positionIcon, SeekBar progress, RecyclerView recycler, RelativeLayout rlSurfaceView,
      TextView save, TextView start, TextView textView, TextView tvShootTip, View vBg) {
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

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVideoToGif2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityVideoToGif2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the non-deprecated overloads reach it by passing the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoToGif2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoToGif2Binding>inflateInternal(inflater, R.layout.activity_video_to_gif_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoToGif2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoToGif2Binding>inflateInternal(inflater, R.layout.activity_video_to_gif_2, null, false, component);
  }

  /**
   * The view must be the root of the activity_video_to_gif_2 layout, because matching is done
   * against that layout id.
   */
  public static ActivityVideoToGif2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoToGif2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoToGif2Binding)bind(component, view, R.layout.activity_video_to_gif_2);
  }
}
