/*
 * Declares the handles of the activity_remove_watermark layout, which include the RemoveWaterView
 * cropView, the player, the play and save views and the toolbar binding, plus a bindable click
 * listener. A subclass supplies the listener setter. The inflate and bind overloads without a
 * component fetch the default one and delegate to the overloads that call ViewDataBinding. Fields
 * are final and set once in the protected constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lekan.videoqnah.R;
import com.video.etit2.widget.view.RemoveWaterView;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityRemoveWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final RemoveWaterView cropView;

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

  /**
   * Last listener handed to the subclass setter, or null before any is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityRemoveWatermarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RemoveWaterView cropView, ViewToolbarBinding include, ImageView ivPlay,
      LinearLayout linearLayout5, PlayerView playerView, TextView save) {
    // The parent tracks _localFieldCount observed fields; ActivityRemoveWatermarkBindingImpl
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.include = include;
    this.ivPlay = ivPlay;
    this.linearLayout5 = linearLayout5;
    this.playerView = playerView;
    this.save = save;
  }

  /**
   * ActivityRemoveWatermarkBindingImpl stores the listener, sets dirty bit 0x2 and requests a
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then inflates through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_remove_watermark into root, attaching it when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<ActivityRemoveWatermarkBinding>inflateInternal(inflater, R.layout.activity_remove_watermark, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
    // Null parent and attachToRoot false, so the tree comes back unattached.
    return ViewDataBinding.<ActivityRemoveWatermarkBinding>inflateInternal(inflater, R.layout.activity_remove_watermark, null, false, component);
  }

  public static ActivityRemoveWatermarkBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoveWatermarkBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
    // The cast relies on the view coming from activity_remove_watermark, whose id is passed here.
    return (ActivityRemoveWatermarkBinding)bind(component, view, R.layout.activity_remove_watermark);
  }
}
