/*
 * Holds typed references to the ten views of the activity_main layout and the click listener
 * variable, and offers static factories that either inflate that layout or attach to an already
 * inflated root. The short inflate and bind overloads pass the default binding component to the
 * deprecated ones. Those hand the layout id to ViewDataBinding, which builds the matching concrete
 * subclass. That subclass then supplies every view through the protected constructor and decides
 * where the listener goes.
 */
package com.video.etit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lekan.videoqnah.R;

/**
 * Typed view references for activity_main. The concrete subclass fills these fields from its binding
 * slots and applies the click listener.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgCircle1;

  @NonNull
  public final ImageView ivBgCircle2;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ViewPager2 mainPage;

  @NonNull
  public final RadioButton rbAi;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgBottom;

  /**
   * Set through setOnClickListener, which the subclass implements.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters come in alphabetical field order, not layout order, and a subclass must pass views
   * in exactly this sequence: swapping two views of the same type, such as two RadioButtons, would
   * compile and silently point the fields at the wrong widgets.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgCircle1, ImageView ivBgCircle2, ImageView ivCenter, ViewPager2 mainPage,
      RadioButton rbAi, RadioButton rbMy, RadioButton rbOne, RadioButton rbTwo, View vBg, View vBgBottom) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgCircle1 = ivBgCircle1;
    this.ivBgCircle2 = ivBgCircle2;
    this.ivCenter = ivCenter;
    this.mainPage = mainPage;
    this.rbAi = rbAi;
    this.rbMy = rbMy;
    this.rbOne = rbOne;
    this.rbTwo = rbTwo;
    this.vBg = vBg;
    this.vBgBottom = vBgBottom;
  }

  /**
   * The activity_main subclass stores the listener, marks it dirty and later applies it to the
   * centre image during a binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns whatever was last stored, which is null until setOnClickListener runs.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so it must stay activity_main.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Attaches to views that already exist instead of inflating new ones.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
