/*
 * Abstract data-binding base for the activity_upend layout, holding final references to a
 * FrameLayout, a toolbar include, a play ImageView, a PlayerView, a save TextView, two Switch
 * views and a VideoThumbListView, plus one bindable click listener. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.activity_upend, using
 * the default component when none is given. setOnClickListener is left abstract for a concrete
 * subclass, and getOnClickListener only reads the stored field.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lekan.videoqnah.R;
import com.video.etit2.widget.view.VideoThumbListView;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityUpendBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSeekBar;

  /**
   * A nested binding for the included toolbar layout, not a plain View.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final Switch stAudioUpend;

  @NonNull
  public final Switch stVideoUpend;

  @NonNull
  public final VideoThumbListView viewThumbs;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes views already resolved by a subclass and assigns each once into a final field;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityUpendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSeekBar, ViewToolbarBinding include, ImageView ivPlay,
      LinearLayout linearLayout5, PlayerView playerView, TextView save, Switch stAudioUpend,
      Switch stVideoUpend, VideoThumbListView viewThumbs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSeekBar = flSeekBar;
    this.include = include;
    this.ivPlay = ivPlay;
    this.linearLayout5 = linearLayout5;
    this.playerView = playerView;
    this.save = save;
    this.stAudioUpend = stAudioUpend;
    this.stVideoUpend = stVideoUpend;
    this.viewThumbs = viewThumbs;
  }

  /**
   * Null until a listener has been set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static ActivityUpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_upend and builds its binding; attachToRoot true adds the view to
    // root.
    return ViewDataBinding.<ActivityUpendBinding>inflateInternal(inflater, R.layout.activity_upend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and has no parent layout params.
    return ViewDataBinding.<ActivityUpendBinding>inflateInternal(inflater, R.layout.activity_upend, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static ActivityUpendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_upend.
    return (ActivityUpendBinding)bind(component, view, R.layout.activity_upend);
  }
}
