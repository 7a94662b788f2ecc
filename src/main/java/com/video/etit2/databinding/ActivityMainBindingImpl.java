/*
 * Wires the activity_main views to one click listener through a dirty-bit scheme. The constructor
 * maps the layout into eleven slots, hands them to the parent, clears view tags and calls
 * invalidateAll, which sets the invalidate-all bit and asks for a rebind. setOnClickListener
 * stores the listener, sets its own bit and also requests a rebind. executeBindings later copies
 * and clears the flags under the lock and, if either bit was set, attaches the listener to the
 * centre image only.
 */
package com.video.etit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings relies only on the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions. The constructor casts by these indices.
        sViewsWithIds.put(com.lekan.videoqnah.R.id.v_bg, 2);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.iv_bg_circle1, 3);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.iv_bg_circle2, 4);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.main_page, 5);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.v_bg_bottom, 6);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.rb_one, 7);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.rb_two, 8);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.rb_my, 9);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.rb_ai, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: root at 0, the centre image at 1, found by its tag because it carries an
        // expression, and the nine id'd views at 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The casts follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Clears the tags mapBindings used to find each view.
        this.ivCenter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, which drops a pending listener bit; that loses
                // nothing because bit 0x2 alone already makes executeBindings reapply the
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so a caller can tell this binding has no such variable.
        boolean variableSet = true;
        // 1 is the id of the OnClickListener variable
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // ORing keeps any other pending bit intact.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that the bindable listener changed.
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls can be served by a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs while views are being
            // updated sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the snapshot, so the newest listener is applied even if it changed after the
        // flags were copied.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 covers the listener bit and invalidate-all; right after construction the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so the listener, possibly null, is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivCenter.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
