/*
 * Implements the audio extract binding. At construction it maps the inflated tree into 13 slots,
 * hands them to the base fields and marks everything dirty. State lives in mDirtyFlags, a bit set
 * guarded by synchronizing on the binding. setOnClickListener and toolbar changes set bits, and
 * executeBindings reads and clears them under the lock, then applies the listener to the play and
 * save views and runs the toolbar's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach into the toolbar binding too.
 */
package com.video.etit2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityAudioExtract2BindingImpl extends ActivityAudioExtract2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root ConstraintLayout, includes view_toolbar into slot 3. Slots 1 and 2 hold
        // save and ivPlay, the views that receive the listener.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {com.lekan.videoqnah.R.layout.view_toolbar});
        // Views found only by id map to slots 4 to 12, for example seekBar to 4 and waveview to
        // 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lekan.videoqnah.R.id.seekBar, 4);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.tv_current, 5);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.tv_duration, 6);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.view2, 7);
        sViewsWithIds.put(com.kwad.sdk.R.id.info, 8);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.hlv_scroll, 9);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.ll_wave_content, 10);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.ll_time_counter1, 11);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.waveview, 12);
    }
    /**
     * Root view from slot 0; it is kept here so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAudioExtract2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 13-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAudioExtract2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field: the toolbar include, at local field id 0 in
        // onFieldChange. Each cast slot lands in the base field at the same position.
        super(bindingComponent, root, 1
            , (com.example.videoedit.view.wave02.ObservableScrollView) bindings[9]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.xw.repo.BubbleSeekBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.example.videoedit.view.wave02.WaveformView_1) bindings[12]
            );
        // Registers the toolbar as a child binding so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.include);
        // Once mapping is done, the tags on the listener views and the root are reset to null.
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        // Stores this binding on the root view so that later bind calls on that view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings applies the
        // listener even while it is still null, because 0x4 & 0x6 is non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, so any include or listener bits are dropped; 0x4
                // alone already passes the 0x6 test.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, even the include bit 0x1 that executeBindings
            // does not test.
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
        // Id 1 is the listener variable, matching notifyPropertyChanged(1). Any other id leaves
        // state unchanged and returns false. A value that is not an OnClickListener fails the
        // cast.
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
        // The field is written before the flag, so a rebind that sees bit 0x2 reads the new
        // listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers hear about variable 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar include, is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.viterbi.common.databinding.ViewToolbarBinding Include, int fieldId) {
        // Field id 0 marks the whole toolbar changed by setting bit 0x1; other field ids are
        // ignored.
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
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x6 covers the listener bit 0x2 and the invalidate bit 0x4. For example, flags of 0x1
        // from a toolbar change alone skip this block. Both views get the same listener, which may
        // be null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivPlay.setOnClickListener(onClickListener);
            this.save.setOnClickListener(onClickListener);
        }
        // Runs the toolbar's pending bindings after this layout's own.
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
