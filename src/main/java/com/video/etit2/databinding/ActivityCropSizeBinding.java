/*
 * Declares typed, non-null fields for the views of R.layout.activity_crop_size and one bindable
 * click-listener variable. The views include a crop view, six radio buttons in a group, a
 * thumbnail list and an included toolbar. A subclass fills the fields through the protected
 * constructor in a fixed order and implements the listener setter. The static inflate and bind
 * methods create or attach an instance for that layout.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lekan.videoqnah.R;
import com.video.etit2.widget.view.VideoThumbListView;
import com.video.etit2.widget.view.cropview.window.CropVideoView;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityCropSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final FrameLayout flSeekBar;

  /**
   * This holds the included toolbar's binding, not a view.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final CropVideoView mCropVideoView;

  @NonNull
  public final ImageView mIvPlay;

  /**
   * r1 to r6 are individual buttons; radioGroup is held separately, and nothing in this class
   * links the buttons to the group.
   */
  @NonNull
  public final RadioButton r1;

  @NonNull
  public final RadioButton r2;

  @NonNull
  public final RadioButton r3;

  @NonNull
  public final RadioButton r4;

  @NonNull
  public final RadioButton r5;

  @NonNull
  public final RadioButton r6;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView save;

  @NonNull
  public final View vBg;

  @NonNull
  public final VideoThumbListView viewThumbs;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views are positional: the subclass must pass them in exactly this order, so reordering a
   * parameter means changing both sides. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected ActivityCropSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, FrameLayout flSeekBar, ViewToolbarBinding include,
      CropVideoView mCropVideoView, ImageView mIvPlay, RadioButton r1, RadioButton r2,
      RadioButton r3, RadioButton r4, RadioButton r5, RadioButton r6, RadioGroup radioGroup,
      TextView save, View vBg, VideoThumbListView viewThumbs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.flSeekBar = flSeekBar;
    this.include = include;
    this.mCropVideoView = mCropVideoView;
    this.mIvPlay = mIvPlay;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.r4 = r4;
    this.r5 = r5;
    this.r6 = r6;
    this.radioGroup = radioGroup;
    this.save = save;
    this.vBg = vBg;
    this.viewThumbs = viewThumbs;
  }

  /**
   * The getter below only returns the stored listener; applying it to views is left to the
   * implementation.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityCropSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCropSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCropSizeBinding bind(@NonNull View view) {
    // Attaches to an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCropSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding for this layout id; the component is typed Object in the
    // deprecated overloads.
    return ViewDataBinding.<ActivityCropSizeBinding>inflateInternal(inflater, R.layout.activity_crop_size, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCropSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCropSizeBinding>inflateInternal(inflater, R.layout.activity_crop_size, null, false, component);
  }

  @Deprecated
  public static ActivityCropSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup using this layout's id.
    return (ActivityCropSizeBinding)bind(component, view, R.layout.activity_crop_size);
  }
}
