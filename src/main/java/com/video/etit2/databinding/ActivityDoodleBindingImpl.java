/*
 * Builds the concrete binding for activity_doodle. The public constructor lets mapBindings collect
 * twelve slots from the inflated tree, then casts each slot into the parent's fields, links the
 * toolbar binding and clears the lookup tags. A single long of dirty bits, guarded by
 * synchronizing on this, records what changed. invalidateAll, setOnClickListener and toolbar
 * changes set bits, and executeBindings later reads and clears them. The click listener is the
 * only value this class applies, to the five tagged views, after which the toolbar binding runs
 * its own pending work.
 */
package com.video.etit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDoodleBindingImpl extends ActivityDoodleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 12 equals the slot count given to mapBindings. The toolbar lands in slot 6
        // under root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {6},
            new int[] {com.lekan.videoqnah.R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions. The constructor casts by these indices.
        sViewsWithIds.put(com.lekan.videoqnah.R.id.layout_surface_view, 7);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.glsurfaceview, 8);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.rl_tuya, 9);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.view, 10);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.doodle_view, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDoodleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the whole slot array before any field is assigned, so the private
        // constructor only casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDoodleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included toolbar is the only observed field (localFieldId 0). The casts follow the
        // parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.video.etit2.widget.view.DoodleView) bindings[11]
            , (com.example.videoedit.videoeffect.GlVideoView) bindings[8]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar
        // requests is routed through this one.
        setContainedBinding(this.include);
        // Clears the tags mapBindings used to find each view.
        this.clColor.setTag(null);
        this.ivPlay.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is kept here because the parent class has no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        this.tvClear.setTag(null);
        this.tvUndo.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view finds this instance
        // instead of creating another.
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate-all bit and schedules the first
        // pass. That pass applies the listener, still null at this point, to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 by itself makes executeBindings apply everything,
                // so the other bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, even the toolbar-only bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the toolbar binding guards its own flags.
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
            // A non-listener value throws ClassCastException. Null is accepted and clears the
            // listeners on the next pass.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is not a variable of this layout. Returning false tells the caller that
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // 0x2 is one of the two bits that executeBindings tests before it touches the
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that bindable property 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, the toolbar binding.
                return onChangeInclude((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.viterbi.common.databinding.ViewToolbarBinding include, int fieldId) {
        // fieldId 0 means the whole toolbar object changed. Any other id returns false, and
        // nothing is marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding follows the same lifecycle owner as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bit set during this pass is kept for the
            // next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // The 0x6 mask covers the listener bit and the invalidate-all bit. After a toolbar-only
        // change the flags are 0x1, and 0x1 & 0x6 = 0, so the listeners are left alone. After
        // setOnClickListener the flags are 0x2, and 0x2 & 0x6 = 0x2, so all five views get the
        // stored listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.clColor.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.save.setOnClickListener(onClickListener);
            this.tvClear.setOnClickListener(onClickListener);
            this.tvUndo.setOnClickListener(onClickListener);
        }
        // The toolbar's pending bindings run on the same pass, after this layout's own bindings.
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
