/*
 * Implements the camera binding. The constructor maps the view tree into 14 slots, passes them to
 * the base fields, clears tags and marks everything dirty. The setter and toolbar changes record
 * work as bits in mDirtyFlags under a lock on the binding. executeBindings consumes those bits,
 * sets one listener on six image views and then runs the toolbar's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on the toolbar binding.
 */
package com.video.etit2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes view_toolbar at slot 7. Slots 1 to 6 hold the six image
        // views that get the listener.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {7},
            new int[] {com.lekan.videoqnah.R.layout.view_toolbar});
        // Views known only by id fill slots 8 to 13, for example relativeLayout to 8 and indicator
        // to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lekan.videoqnah.R.id.relativeLayout, 8);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.camera, 9);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.tv_time, 10);
        sViewsWithIds.put(com.kwad.sdk.R.id.time, 11);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.ll_function, 12);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.indicator, 13);
    }
    /**
     * Root ConstraintLayout from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 14-slot array in one pass over root for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar at id 0. The image views are taken from slots 3,
        // 2, 5, 6, 1 and 4 in parameter order; for example, ivTime is slot 1 and take is slot 4.
        super(bindingComponent, root, 1
            , (com.otaliastudios.cameraview.CameraView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[7]
            , (com.video.etit2.widget.view.CameraIndicator) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.video.etit2.widget.view.TimerTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Each view that gets the listener has its tag reset to null after mapping.
        this.imageView8.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through it.
        setContainedBinding(this.include);
        this.ivFlash.setTag(null);
        this.ivPhotots.setTag(null);
        this.ivReversal.setTag(null);
        this.ivTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.take.setTag(null);
        // Records this binding on the root view for later lookups.
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x4. Because 0x4 & 0x6 is non-zero, the
        // first pass always sets the listener, even to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only bit 0x4 set and drops earlier bits, which that bit
                // covers anyway.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean pending work, including the include bit alone.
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
        // Only id 1, the listener, is accepted. Other ids return false without changing state.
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
        // Set before the flag, so a rebind that sees 0x2 picks up this value.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property observers are told about id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding shares this binding's lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.viterbi.common.databinding.ViewToolbarBinding Include, int fieldId) {
        // A change with field id 0 sets bit 0x1 and returns true. Other field ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits atomically so a concurrent setter's bit survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Entered when bit 0x2 (listener set) or 0x4 (invalidate) is present. For example, flags
        // of 0x5 enter because 0x5 & 0x6 is 0x4, while 0x1 alone does not. All six views get the
        // same listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView8.setOnClickListener(onClickListener);
            this.ivFlash.setOnClickListener(onClickListener);
            this.ivPhotots.setOnClickListener(onClickListener);
            this.ivReversal.setOnClickListener(onClickListener);
            this.ivTime.setOnClickListener(onClickListener);
            this.take.setOnClickListener(onClickListener);
        }
        // The toolbar's own bindings run last.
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
