/*
 * Connects the mirror screen's inflated layout to its binding fields and keeps one click listener
 * wired to the ivHflip, ivPlay and save views. The constructor maps the view tree into a ten-slot
 * array and passes the slots to the parent constructor. It then calls invalidateAll, so the first
 * executeBindings pass applies everything. Callers change the listener through setOnClickListener
 * or setVariable; both mark a dirty bit and request a rebind, and executeBindings later reads and
 * clears mDirtyFlags under the lock before touching views. The included toolbar binding receives
 * the same invalidation, lifecycle owner and pending-binding checks, and its bindings run at the
 * end of each pass.
 */
package com.video.etit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMirrorBindingImpl extends ActivityMirrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: layout view_toolbar, whose binding lands in slot 4
        // of the ten-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {4},
            new int[] {com.lekan.videoqnah.R.layout.view_toolbar});
        // These views are found by id: playerView 5, texture_view 6, fl_seekBar 7, view_thumbs 8
        // and linearLayout5 9. Slots 1 to 3 are filled from the tagged views the constructor
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lekan.videoqnah.R.id.playerView, 5);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.texture_view, 6);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.fl_seekBar, 7);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.view_thumbs, 8);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.linearLayout5, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMirrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMirrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, leaving one observed slot, field 0, for the toolbar
        // binding. The casts must follow the parent constructor's order, e.g. bindings[3] goes in
        // as ivHflip and bindings[1] as save.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.TextureView) bindings[6]
            , (com.video.etit2.widget.view.VideoThumbListView) bindings[8]
            );
        // Makes the toolbar binding a child of this one, so its rebinds are driven by this
        // binding's passes.
        setContainedBinding(this.include);
        this.ivHflip.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any other pending bits, which is enough because executeBindings
                // treats bit 0x4 as covering the listener.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the toolbar has some, so one flush covers
        // both.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the onClickListener variable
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
        // The listener is stored first, then bit 0x2 is marked. A null value is passed on to the
        // views in the next pass and removes their click listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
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
        // Field id 0 stands for any change of the toolbar binding. It sets bit 0x1, which
        // executeBindings does not test for the listener views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner, so both follow one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // The mask 0x6 tests bits 1 and 2. A dirty value of 0x4 (first pass) or 0x2 (new listener)
        // applies the listener, while 0x1 alone gives 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivHflip.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.save.setOnClickListener(onClickListener);
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(include);
    }
    // bit 0: include, bit 1: onClickListener, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
