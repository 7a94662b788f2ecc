/*
 * Gives typed access to the compress video screen's views: a PlayerView, three RadioGroups, twelve
 * RadioButtons, several TextViews, a play ImageView and the toolbar binding include3. Static
 * inflate and bind factories build the binding for R.layout.activity_compress_video. The layout's
 * single variable is a click listener, whose setter is abstract here, so applying it to views is
 * up to the concrete subclass.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public abstract class ActivityCompressVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMore;

  /**
   * The three groups and the twelve buttons are separate fields, so checked state can be read from
   * a group or from each button.
   */
  @NonNull
  public final RadioGroup group01;

  @NonNull
  public final RadioGroup group02;

  @NonNull
  public final RadioGroup group03;

  /**
   * Toolbar as a nested binding rather than a view, under the name include3 instead of include.
   */
  @NonNull
  public final ViewToolbarBinding include3;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Only the PlayerView reference is held here; this class never attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RadioButton radio01;

  @NonNull
  public final RadioButton radio02;

  @NonNull
  public final RadioButton radio03;

  @NonNull
  public final RadioButton radio04;

  @NonNull
  public final RadioButton radio05;

  @NonNull
  public final RadioButton radio06;

  @NonNull
  public final RadioButton radio07;

  @NonNull
  public final RadioButton radio08;

  @NonNull
  public final RadioButton radio09;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio11;

  @NonNull
  public final RadioButton radio12;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView setWay;

  @NonNull
  public final TextView setWay2;

  @NonNull
  public final TextView setWay3;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final View view3;

  /**
   * Backing value for the listener variable; null until the subclass setter stores one.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The 29 view arguments are assigned in this exact order. The twelve RadioButton parameters and
   * the run of TextViews share types, so an argument swapped by a caller compiles but binds the
   * wrong view.
   */
  protected ActivityCompressVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMore, RadioGroup group01, RadioGroup group02, RadioGroup group03,
      ViewToolbarBinding include3, ImageView ivPlay, LinearLayout linearLayout3,
      PlayerView playerView, RadioButton radio01, RadioButton radio02, RadioButton radio03,
      RadioButton radio04, RadioButton radio05, RadioButton radio06, RadioButton radio07,
      RadioButton radio08, RadioButton radio09, RadioButton radio10, RadioButton radio11,
      RadioButton radio12, TextView save, TextView setWay, TextView setWay2, TextView setWay3,
      TextView textView12, TextView textView5, TextView tvRatio, TextView tvSize, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMore = clMore;
    this.group01 = group01;
    this.group02 = group02;
    this.group03 = group03;
    this.include3 = include3;
    this.ivPlay = ivPlay;
    this.linearLayout3 = linearLayout3;
    this.playerView = playerView;
    this.radio01 = radio01;
    this.radio02 = radio02;
    this.radio03 = radio03;
    this.radio04 = radio04;
    this.radio05 = radio05;
    this.radio06 = radio06;
    this.radio07 = radio07;
    this.radio08 = radio08;
    this.radio09 = radio09;
    this.radio10 = radio10;
    this.radio11 = radio11;
    this.radio12 = radio12;
    this.save = save;
    this.setWay = setWay;
    this.setWay2 = setWay2;
    this.setWay3 = setWay3;
    this.textView12 = textView12;
    this.textView5 = textView5;
    this.tvRatio = tvRatio;
    this.tvSize = tvSize;
    this.view3 = view3;
  }

  /**
   * The implementation decides when and on which views the listener is applied.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_compress_video and creates its binding through the given component.
    return ViewDataBinding.<ActivityCompressVideoBinding>inflateInternal(inflater, R.layout.activity_compress_video, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated root is returned unattached.
    return ViewDataBinding.<ActivityCompressVideoBinding>inflateInternal(inflater, R.layout.activity_compress_video, null, false, component);
  }

  public static ActivityCompressVideoBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompressVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the generic result is cast to this type.
    return (ActivityCompressVideoBinding)bind(component, view, R.layout.activity_compress_video);
  }
}
