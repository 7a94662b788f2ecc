/*
 * Concrete binding for activity_subtitle that maps the inflated view tree into an 18-slot array,
 * adopts the toolbar include as a child binding and puts one shared click listener on btnSave,
 * clColor, ivAdd, ivPlay and save. Its state is a dirty bit mask: a change in the include sets
 * 0x1, setOnClickListener sets 0x2 and invalidateAll sets 0x4. executeBindings reads and clears
 * the mask under the object lock, applies the listener only when 0x2 or 0x4 was set, and then runs
 * the include's own bindings on every pass.
 */
package com.video.etit2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubtitleBindingImpl extends ActivitySubtitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 matches the slot count passed to mapBindings; setIncludes says the root at slot 0
        // holds one view_toolbar include, stored at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {6},
            new int[] {com.lekan.videoqnah.R.layout.view_toolbar});
        // Maps view ids to slots 7 to 17. Slots 0 to 5 are not listed and are found through their
        // binding tags, which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lekan.videoqnah.R.id.v_bg, 7);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.layout_surface_view, 8);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.glsurfaceview, 9);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.rl_tuya, 10);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.sticker_view, 11);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.linearLayout6, 12);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.et_text, 13);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.textView8, 14);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.seekbar, 15);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.textView9, 16);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an Object[18] filled by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field, the include at local field id 0, which onFieldChange
        // checks. Arguments follow the base constructor's order, not slot order: for example
        // btnSave comes from slot 5 and save from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (com.example.videoedit.videoeffect.GlVideoView) bindings[9]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.xw.repo.BubbleSeekBar) bindings[15]
            , (com.xiaopo.flying.sticker.StickerView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[17]
            );
        // Clears the tags used to find these views during mapping.
        this.btnSave.setTag(null);
        this.clColor.setTag(null);
        // Registers the include as a child, so its property changes come back through
        // onFieldChange.
        setContainedBinding(this.include);
        this.ivAdd.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first binding pass. The field starts as all ones and is replaced here by
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bits, but 0x4 is inside the 0x6
                // test in executeBindings, so the listener is still applied.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so a full rebind also covers the toolbar.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's mask is nonzero or the include still has work.
        synchronized(this) {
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
        // Id 1 is the generated id for onClickListener. Any other id returns false so the caller
        // knows this layout has no such variable; a value of the wrong type fails the cast.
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
        // The field is written outside the lock, and only the dirty bit is set under it.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that id 1 changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner so its observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.viterbi.common.databinding.ViewToolbarBinding Include, int fieldId) {
        // Field id 0 is the catch-all property id, so any change in the toolbar binding sets bit
        // 0x1 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter called while bindings run sets its bit
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 is 0x2 or 0x4: a new listener or a full invalidate. With only 0x1 set, the five
        // views are left alone; a null listener clears their clicks.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSave.setOnClickListener(onClickListener);
            this.clColor.setOnClickListener(onClickListener);
            this.ivAdd.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.save.setOnClickListener(onClickListener);
        }
        // Runs the include's pending bindings on every pass, whether or not bit 0x1 was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(include);
    }
    // dirty flags: 0x1L include, 0x2L onClickListener, 0x4L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
