/*
 * Concrete save-screen binding that maps the view tree into five slots, passes them to the
 * parent's fields, and gives the bound listener to the share text and the play image. Listener and
 * toolbar changes set bits in mDirtyFlags under a lock and then request a rebind. executeBindings
 * takes and clears the bits, reapplies the listener when bit 0x2 or 0x4 is set, and then runs the
 * toolbar binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner forward
 * to the toolbar binding too.
 */
package com.video.etit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVideoSaveBindingImpl extends ActivityVideoSaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 5 equals the slot count given to mapBindings. The toolbar lands in slot 3
        // under root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {com.lekan.videoqnah.R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions. The constructor casts by these indices.
        sViewsWithIds.put(com.lekan.videoqnah.R.id.playerView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills 5 slots: tagged views by their tag index, the
        // player view at 4, and the toolbar binding at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVideoSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included toolbar is the only observed field (localFieldId 0). The casts follow the
        // parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            );
        // Makes the toolbar binding route its rebind requests through this binding.
        setContainedBinding(this.include);
        // Clears the tags mapBindings used to find each view.
        this.btnShare.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that it can be looked up from the root later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced, not ORed, because 0x4 alone already makes the next pass
                // reapply the listener.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either this binding's bits or the toolbar's pending work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Bit 0x2 marks the listener as changed for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.viterbi.common.databinding.ViewToolbarBinding include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0, the library's all-properties id, sets bit 0x1. Returning
                    // true makes the library request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a change made during the update
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // After setOnClickListener the bits hold 0x2, and 0x2 & 0x6 = 2, so both views get the new
        // listener. A toolbar-only change, 0x1, skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnShare.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
        }
        // Runs on every pass, whatever the bits are.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): OnClickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
