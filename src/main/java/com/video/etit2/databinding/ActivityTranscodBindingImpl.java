/*
 * Concrete binding for activity_transcod that maps the view tree into a 17-slot array, adopts the
 * toolbar include as a child binding and sets one shared click listener on clFormte, clOutpath,
 * clPath, ivPlay and save. A dirty bit mask records what must be rebound: 0x1 for an include
 * change, 0x2 for a new listener and 0x4 for a full invalidate. executeBindings swaps the mask to
 * zero under the lock, reapplies the listener when 0x2 or 0x4 is set, and finishes every pass by
 * executing the include.
 */
package com.video.etit2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTranscodBindingImpl extends ActivityTranscodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 equals the slot count given to mapBindings; the root at slot 0 contains one
        // view_toolbar include held in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {6},
            new int[] {com.lekan.videoqnah.R.layout.view_toolbar});
        // Ids map to slots 7 to 16. Slots 0 to 5 are found by binding tag instead, and the
        // constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lekan.videoqnah.R.id.playerView, 7);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.linearLayout5, 8);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.textView10, 9);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.tv_path, 10);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.textView11, 11);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.tv_outpath, 12);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.textView12, 13);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.tv_file_name, 14);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.textView13, 15);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.tv_formte, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTranscodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once into an Object[17] indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTranscodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the include, at local id 0. Argument order follows
        // the base constructor: tvPath is passed last but comes from slot 10, and clFormte comes
        // from slot 5.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Removes the tags that located these views during mapping.
        this.clFormte.setTag(null);
        this.clOutpath.setTag(null);
        this.clPath.setTag(null);
        // Makes the include a child, so its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.include);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        // Stores this binding on root so bind on the same view returns it.
        setRootTag(root);
        // Starts the first pass, replacing the all-ones initial mask with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards pending 0x1 and 0x2, which is harmless because 0x4 also
                // passes the 0x6 listener test.
                mDirtyFlags = 0x4L;
        }
        // A full invalidate also covers the toolbar binding.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this mask is nonzero or the include has pending work.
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
        // Only id 1, onClickListener, is accepted; other ids return false, and a non-listener
        // value throws on the cast.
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
        // The field is set without the lock; only the bit update is synchronized.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Fires property id 1 to observers, then asks for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding shares this lifecycle owner.
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.viterbi.common.databinding.ViewToolbarBinding Include, int fieldId) {
        // Field id 0 is the all-properties id, so any toolbar change marks 0x1 and asks for a
        // rebind.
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
        // Reading and clearing together under the lock means a setter racing with this pass sets a
        // bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x6 fires on a new listener or a full invalidate; a change in the include alone
        // (0x1) skips it. A null listener removes clicks from all five views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.clFormte.setOnClickListener(onClickListener);
            this.clOutpath.setOnClickListener(onClickListener);
            this.clPath.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.save.setOnClickListener(onClickListener);
        }
        // The include's bindings run on every pass, independent of bit 0x1.
        androidx.databinding.ViewDataBinding.executeBindingsOn(include);
    }
    // dirty flags: 0x1L include, 0x2L onClickListener, 0x4L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
