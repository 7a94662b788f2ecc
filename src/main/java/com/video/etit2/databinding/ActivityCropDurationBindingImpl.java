/*
 * Fills the fields of the abstract crop-duration binding from a 21-slot array and keeps the click
 * listener applied to two text views. Slot 0 is the root and slot 3 the included toolbar. Slots
 * 4–20 are views found by id, and slots 1 and 2 (save and btnSave) are views found by their
 * binding tags. It uses the same flag scheme as the compress-video binding above: setters and
 * toolbar changes set bits in mDirtyFlags and request a rebind. executeBindings then takes the
 * bits under a lock and acts only on those it needs.
 */
package com.video.etit2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityCropDurationBindingImpl extends ActivityCropDurationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots cover indices 0–20. The toolbar layout included in the root at slot 0 binds
        // into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {com.lekan.videoqnah.R.layout.view_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lekan.videoqnah.R.id.v_bg, 4);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.rl_surface_view, 5);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.glsurfaceview, 6);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.ll_progress, 7);
        // start and end take their ids from a different R class than the other entries.
        // mapBindings compares only id values, so the layout's views must carry those exact ids.
        sViewsWithIds.put(com.kwad.sdk.R.id.start, 8);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.progress, 9);
        sViewsWithIds.put(com.kwad.sdk.R.id.end, 10);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.frameLayout, 11);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.ll_trim_container, 12);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.tv_shoot_tip, 13);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.recycler, 14);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.ll_seekBar, 15);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.positionIcon, 16);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.constraintLayout, 17);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.textView, 18);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.iv_delete, 19);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.iv_ok, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCropDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once to fill the 21-element array; the private
        // constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCropDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must agree with the tables above: btnSave is slot 2, save slot 1, start slot 8 and
        // end slot 10. The 1 counts the single observed local field, the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.example.videoedit.videoeffect.GlVideoView) bindings[6]
            , (ViewToolbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.SeekBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[4]
            );
        // btnSave (slot 2) and save (slot 1) were found by their tags, which are cleared once the
        // views are held in fields.
        this.btnSave.setTag(null);
        // Routes the toolbar binding's rebind requests through this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means everything is dirty; executeBindings reads it through its 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        // The toolbar binding keeps separate flags, so it must be invalidated on its own.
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
        // Pending work in the toolbar binding also counts, even when this binding's flags are
        // clear.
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
            // Unknown ids are ignored, and false tells the caller the value was not used.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; every other id returns false and triggers
                // no rebind.
                return onChangeInclude((ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(ViewToolbarBinding Include, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change (field id 0) sets 0x1, and returning true lets
                    // the base class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the toolbar's lifecycle-aware bindings follow the same owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so both text views
        // receive the current listener, null included. A change reported only by the toolbar
        // leaves 0x1, and 0x1 & 0x6 = 0 skips them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnSave.setOnClickListener(onClickListener);
            this.save.setOnClickListener(onClickListener);
        }
        // The toolbar's own pending bindings run regardless of this binding's flags.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
