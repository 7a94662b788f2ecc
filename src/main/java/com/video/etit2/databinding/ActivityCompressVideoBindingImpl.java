/*
 * Binds an activity layout's views to typed fields and keeps one variable, a click listener,
 * applied to two of them. The static tables tell mapBindings where each view goes in a 30-slot
 * array. Slot 0 is the root, slot 3 is the included toolbar, slots 4–29 are views found by id, and
 * slots 1 and 2 are views found by their binding tags. Setters and the toolbar's change callbacks
 * record what changed in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those flags, applies only the affected work, then lets the toolbar binding run its own.
 */
package com.video.etit2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityCompressVideoBindingImpl extends ActivityCompressVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is the size of the bindings array, one more than the highest slot, 29. setIncludes
        // says the layout at slot 0 contains the toolbar layout, whose binding is stored in slot
        // 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {com.lekan.videoqnah.R.layout.view_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. The private constructor's
        // casts are positional on these numbers, so changing a slot here means changing the
        // matching cast too.
        sViewsWithIds.put(com.lekan.videoqnah.R.id.playerView, 4);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.view3, 5);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.linearLayout3, 6);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.textView5, 7);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.tv_size, 8);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.textView12, 9);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.tv_ratio, 10);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.set_way, 11);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.group01, 12);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio01, 13);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio02, 14);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio03, 15);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio04, 16);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.cl_more, 17);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.set_way2, 18);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.group02, 19);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio05, 20);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio06, 21);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio07, 22);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio08, 23);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.set_way3, 24);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.group03, 25);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio09, 26);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio10, 27);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio11, 28);
        sViewsWithIds.put(com.lekan.videoqnah.R.id.radio12, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCompressVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 30-element array from the two static
        // tables; the private constructor then casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityCompressVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the toolbar binding, which
        // onFieldChange sees as local field 0. Arguments must follow the superclass constructor's
        // parameter order exactly.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioGroup) bindings[25]
            , (ViewToolbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        // Makes the toolbar binding report to this one, so a rebind it requests runs through this
        // binding.
        setContainedBinding(this.include3);
        // ivPlay (slot 2) and save (slot 1) were located by their binding tags rather than by id,
        // and those tags are cleared now that the views are held in fields.
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the listener, even while it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 alone means rebind everything, and executeBindings catches
                // it through its 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        // The toolbar binding keeps its own flags, so it has to be invalidated separately.
        include3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns false only when both this binding's flags and the toolbar binding are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include3.hasPendingBindings()) {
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
            // False tells the caller this layout has no variable with that id, and the value is
            // dropped.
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
        // Property id 1 tells observers the listener changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the toolbar binding, is observed. Any other id returns false, so
            // no rebind follows.
            case 0 :
                return onChangeInclude3((ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude3(ViewToolbarBinding Include3, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change (field id 0) sets 0x1; returning true lets the
                    // base class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's lifecycle-aware bindings tied to the same owner as this binding.
        include3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter called during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x6 covers the listener flag 0x2 and the invalidate-all flag 0x4. Example: after
        // setOnClickListener the flags are 0x2, and 0x2 & 0x6 = 0x2, so both views get the
        // listener. A toolbar-only change gives 0x1 & 0x6 = 0 and leaves them alone. A null
        // listener is applied too.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivPlay.setOnClickListener(onClickListener);
            this.save.setOnClickListener(onClickListener);
        }
        // Runs the toolbar's pending bindings whatever flags were set here.
        executeBindingsOn(include3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include3
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
