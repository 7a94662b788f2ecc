package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * A screen whose layout includes the toolbar (view_toolbar): a back button, a title and a right
 * image or title. Clicks that the screen routes here (the toolbar's right side, or
 * binding.setOnClickListener(this)) go to onClickCallback.
 */
public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P extends BaseViewModel> extends BaseActivity<VB, P>
        implements View.OnClickListener {
    private ViewToolbarBinding toolbarBinding;

    private ViewToolbarBinding toolbar() {
        if (toolbarBinding == null) {
            // The include's own id replaces the toolbar root's id, so the root is found through
            // its back button.
            View root = (View) findViewById(R.id.iv_title_back).getParent();
            toolbarBinding = ViewToolbarBinding.bind(root);
        }
        return toolbarBinding;
    }

    public void initToolBar(String title) {
        toolbar().tvTitleContent.setText(title);
        toolbar().ivTitleBack.setOnClickListener(v -> onBackPressed());
    }

    public void setToolBarBg(Drawable background) {
        getToolBar().setBackground(background);
    }

    public View getToolBar() {
        return toolbar().getRoot();
    }

    public TextView getTopicTitle() {
        return toolbar().tvTitleContent;
    }

    public ImageView getImageViewLeft() {
        return toolbar().ivTitleBack;
    }

    public ImageView getRightImageRight() {
        return toolbar().ivTitleRight;
    }

    public void showRightImage() {
        toolbar().ivTitleRight.setVisibility(View.VISIBLE);
    }

    public void setRightImageOnClickListener() {
        toolbar().ivTitleRight.setOnClickListener(this);
    }

    public void setRightTitleOnClickListener() {
        toolbar().tvTitleRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }
}
