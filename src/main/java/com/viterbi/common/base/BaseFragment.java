/*
 * Ties each home tab's layout to the fragment lifecycle: onAttach keeps the host activity in
 * mContext, onCreateView inflates the layout id from onSetLayoutId into binding, and onViewCreated
 * gives the binding the view's lifecycle before the subclass's setup runs. Subclasses reach views
 * through binding and open other screens with skipAct, which builds its Intent from mContext.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the home tabs: binds the layout from onSetLayoutId, then runs initView and bindEvent.
 * Clicks routed to the fragment (setOnClickListener(this)) go to onClickCallback.
 */
public abstract class BaseFragment<VB extends ViewDataBinding, P extends BaseViewModel> extends Fragment
        implements View.OnClickListener {
    public AppCompatActivity mContext;
    protected VB binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity or this cast throws; because it is set here,
        // before any view exists, initView can already use mContext.
        mContext = (AppCompatActivity) requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, onSetLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle, not the fragment's, so bound observers stop when the view is torn
        // down while the fragment lives on, for example on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initView();
        bindEvent();
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public Activity getLifecycleActivity() {
        return getActivity();
    }

    public void skipAct(Class<?> clz) {
        startActivity(new Intent(mContext, clz));
    }

    public void skipAct(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
