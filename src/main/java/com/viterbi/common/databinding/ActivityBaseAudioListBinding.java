/*
 * Declares the binding for activity_base_audio_list. Its fields hold the toolbar's nested binding,
 * the RecyclerView and the empty-list TextView, and its static inflate and bind methods create a
 * binding or attach one to views. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout, and each bind overload ends in the base bind call. Both use the default
 * binding component unless one is given, and ActivityBaseAudioListBindingImpl supplies the
 * concrete class.
 */
package com.viterbi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.R;

/**
 * Typed view references for activity_base_audio_list: the toolbar, the list and the text shown
 * when the list is empty.
 */
public abstract class ActivityBaseAudioListBinding extends ViewDataBinding {
  /**
   * A binding, not a view: the toolbar's images and texts are reached through it, for example
   * include.tvTitleContent.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvWarn;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 1, for
   * the include.
   */
  protected ActivityBaseAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, RecyclerView recycler, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }

  @NonNull
  public static ActivityBaseAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseAudioListBinding>inflateInternal(inflater, R.layout.activity_base_audio_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBaseAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseAudioListBinding>inflateInternal(inflater, R.layout.activity_base_audio_list, null, false, component);
  }

  public static ActivityBaseAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the base result is cast to this type.
    return (ActivityBaseAudioListBinding)bind(component, view, R.layout.activity_base_audio_list);
  }
}
