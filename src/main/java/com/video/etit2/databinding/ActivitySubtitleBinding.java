/*
 * Abstract data-binding base for the activity_subtitle layout. It holds final references to the
 * layout's views, a nested toolbar binding and one bindable click listener. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same
 * layout resource, and uses the default binding component when none is passed. A concrete subclass
 * implements setOnClickListener, and getOnClickListener only reads the stored field.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.xiaopo.flying.sticker.StickerView;
import com.xw.repo.BubbleSeekBar;

public abstract class ActivitySubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clColor;

  @NonNull
  public final EditText etText;

  @NonNull
  public final GlVideoView glsurfaceview;

  /**
   * Not a View but a child binding for the included toolbar layout; the subclass forwards
   * invalidation, pending checks and lifecycle owner to it.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final TextView save;

  @NonNull
  public final BubbleSeekBar seekbar;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View vBg;

  @NonNull
  public final View view;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views arrive already resolved by the subclass and are assigned once; _localFieldCount is how
   * many observable fields the base tracks, and the subclass passes 1 for the include.
   */
  protected ActivitySubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, ConstraintLayout clColor, EditText etText, GlVideoView glsurfaceview,
      ViewToolbarBinding include, ImageView ivAdd, ImageView ivPlay,
      RelativeLayout layoutSurfaceView, LinearLayout linearLayout6, RelativeLayout rlTuya,
      TextView save, BubbleSeekBar seekbar, StickerView stickerView, TextView textView8,
      TextView textView9, View vBg, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clColor = clColor;
    this.etText = etText;
    this.glsurfaceview = glsurfaceview;
    this.include = include;
    this.ivAdd = ivAdd;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.linearLayout6 = linearLayout6;
    this.rlTuya = rlTuya;
    this.save = save;
    this.seekbar = seekbar;
    this.stickerView = stickerView;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.vBg = vBg;
    this.view = view;
  }

  /**
   * Returns the last listener passed to setOnClickListener, or null before any call.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Storing the listener does not touch the views at once; the subclass marks it dirty so it
   * reaches them on the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static ActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_subtitle under root and builds the matching
    // binding; with attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<ActivitySubtitleBinding>inflateInternal(inflater, R.layout.activity_subtitle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the view is inflated detached, so it gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivitySubtitleBinding>inflateInternal(inflater, R.layout.activity_subtitle, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_subtitle; a view from another layout gives a
    // binding of another type.
    return (ActivitySubtitleBinding)bind(component, view, R.layout.activity_subtitle);
  }
}
