/*
 * Abstract data-binding base for the activity_transcod layout, holding final references to its
 * views, including a PlayerView and a nested toolbar binding, plus one bindable click listener.
 * Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_transcod, and the default binding component is used when none is given. A
 * concrete subclass implements setOnClickListener and schedules the rebind that pushes the
 * listener to the views.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lekan.videoqnah.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityTranscodBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFormte;

  @NonNull
  public final ConstraintLayout clOutpath;

  @NonNull
  public final ConstraintLayout clPath;

  /**
   * A child binding for the included toolbar layout rather than a View; the subclass drives its
   * invalidation and lifecycle owner.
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
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFormte;

  @NonNull
  public final TextView tvOutpath;

  @NonNull
  public final TextView tvPath;

  /**
   * Protected so the subclass setter can write it; the subclass reports changes under property id
   * 1.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views are resolved by the subclass before this runs and are assigned once into final fields;
   * _localFieldCount counts observed fields, and the subclass passes 1.
   */
  protected ActivityTranscodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFormte, ConstraintLayout clOutpath, ConstraintLayout clPath,
      ViewToolbarBinding include, ImageView ivPlay, LinearLayout linearLayout5,
      PlayerView playerView, TextView save, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView tvFileName, TextView tvFormte,
      TextView tvOutpath, TextView tvPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFormte = clFormte;
    this.clOutpath = clOutpath;
    this.clPath = clPath;
    this.include = include;
    this.ivPlay = ivPlay;
    this.linearLayout5 = linearLayout5;
    this.playerView = playerView;
    this.save = save;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.tvFileName = tvFileName;
    this.tvFormte = tvFormte;
    this.tvOutpath = tvOutpath;
    this.tvPath = tvPath;
  }

  /**
   * Returns the stored listener, which is null until a setter call.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * The subclass sets a dirty bit and requests a rebind, so the views get the listener on the next
   * binding pass, not at once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static ActivityTranscodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTranscodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTranscodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_transcod and builds its binding; attachToRoot true adds the
    // result to root.
    return ViewDataBinding.<ActivityTranscodBinding>inflateInternal(inflater, R.layout.activity_transcod, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTranscodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot inflate a detached view with no parent layout params.
    return ViewDataBinding.<ActivityTranscodBinding>inflateInternal(inflater, R.layout.activity_transcod, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static ActivityTranscodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranscodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout is activity_transcod.
    return (ActivityTranscodBinding)bind(component, view, R.layout.activity_transcod);
  }
}
