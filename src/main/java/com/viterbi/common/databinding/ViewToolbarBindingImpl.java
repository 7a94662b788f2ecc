/*
 * Gives the toolbar layout's views typed fields; the layout has no variables or binding
 * expressions. The public constructor has mapBindings walk the root view and fill a five-slot
 * array: the root RelativeLayout in slot 0 and the four id'd views in the slots set in the static
 * block. The private constructor passes those views to the superclass, tags the root, and marks
 * everything dirty. The first rebind after construction or invalidateAll only clears the dirty
 * flags.
 */
package com.viterbi.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewToolbarBindingImpl extends ViewToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the array that mapBindings fills, and it must match
        // the casts in the private constructor: slots 1 and 3 are ImageViews, slots 2 and 4 are
        // TextViews.
        sViewsWithIds.put(com.viterbi.common.R.id.iv_title_back, 1);
        sViewsWithIds.put(com.viterbi.common.R.id.tv_title_content, 2);
        sViewsWithIds.put(com.viterbi.common.R.id.iv_title_right, 3);
        sViewsWithIds.put(com.viterbi.common.R.id.tv_title_right, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: slot 0 for the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and asks for a rebind; executeBindings then only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run and zeroed the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The toolbar layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No binding expressions: the views keep what the layout and the screen set.
    }
    // bit 0: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
