/*
 * Exposes the views of the audio extract screen as final fields and offers static inflate and bind
 * factories tied to R.layout.activity_audio_extract2. ActivityAudioExtract2BindingImpl passes the
 * mapped views into the constructor and keeps the dirty-flag logic. This class declares the
 * fields, the click-listener variable and its getter. A caller inflates or binds, then calls
 * setOnClickListener, and the listener reaches the views on the next pending rebind.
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

import com.example.videoedit.view.wave02.ObservableScrollView;
import com.example.videoedit.view.wave02.WaveformView_1;
import com.lekan.videoqnah.R;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.xw.repo.BubbleSeekBar;

public abstract class ActivityAudioExtract2Binding extends ViewDataBinding {
  /**
   * hlvScroll is filled from bindings[9] by the implementation. Every other field likewise takes
   * whichever array slot sits at its position in that class's super call.
   */
  @NonNull
  public final ObservableScrollView hlvScroll;

  /**
   * Nested binding for the included toolbar layout rather than a view. The implementation forwards
   * invalidation, the lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llTimeCounter1;

  @NonNull
  public final LinearLayout llWaveContent;

  @NonNull
  public final TextView save;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View view2;

  @NonNull
  public final WaveformView_1 waveview;

  /**
   * Holds the layout's only variable. It is written through the subclass's setOnClickListener and
   * read back by getOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount counts the observed child bindings, and the implementation passes 1 for the
   * toolbar. Argument order must match that super call: the three TextView parameters share a
   * type, so swapping them would still compile but wire the wrong views.
   */
  protected ActivityAudioExtract2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ObservableScrollView hlvScroll, ViewToolbarBinding include, RelativeLayout info,
      ImageView ivPlay, LinearLayout llTimeCounter1, LinearLayout llWaveContent, TextView save,
      BubbleSeekBar seekBar, TextView tvCurrent, TextView tvDuration, View view2,
      WaveformView_1 waveview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hlvScroll = hlvScroll;
    this.include = include;
    this.info = info;
    this.ivPlay = ivPlay;
    this.llTimeCounter1 = llTimeCounter1;
    this.llWaveContent = llWaveContent;
    this.save = save;
    this.seekBar = seekBar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.view2 = view2;
    this.waveview = waveview;
  }

  /**
   * The subclass stores the listener and schedules a rebind. Views receive it only when the
   * bindings execute, not during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until a listener has been set.
    return mOnClickListener;
  }

  public static ActivityAudioExtract2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAudioExtract2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioExtract2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioExtract2Binding>inflateInternal(inflater, R.layout.activity_audio_extract2, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAudioExtract2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioExtract2Binding>inflateInternal(inflater, R.layout.activity_audio_extract2, null, false, component);
  }

  public static ActivityAudioExtract2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioExtract2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to build for the view, and the generic result
    // is cast to this type.
    return (ActivityAudioExtract2Binding)bind(component, view, R.layout.activity_audio_extract2);
  }
}
