/*
 * Implements the fra_main_one1 binding: one pass over the view tree fills a 47-slot array, the
 * views go to the abstract parent, and twenty-nine of them share one click listener. Slots 0 to 29
 * hold the root and views carrying binding tags, whose tags are cleared here, while slots 30 to 46
 * are found by id through sViewsWithIds. A dirty-flag word under the instance lock links the
 * calls: setOnClickListener and invalidateAll set bits and request a rebind, and executeBindings
 * takes and clears them, then assigns the listener.
 */
package com.video.etit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lekan.videoqnah.R;

public class FraMainOne1BindingImpl extends FraMainOne1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids start at slot 30 because lower slots are taken by tagged views; another id-only view
     * would need slot 47 and a larger array size in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 30);
        sViewsWithIds.put(R.id.v_bg_top, 31);
        sViewsWithIds.put(R.id.imageView, 32);
        sViewsWithIds.put(R.id.tv_1, 33);
        sViewsWithIds.put(R.id.tv_2, 34);
        sViewsWithIds.put(R.id.textView4, 35);
        sViewsWithIds.put(R.id.ll_1, 36);
        sViewsWithIds.put(R.id.ll_2, 37);
        sViewsWithIds.put(R.id.linearLayout2, 38);
        sViewsWithIds.put(R.id.linearLayout3, 39);
        sViewsWithIds.put(R.id.tableLayout, 40);
        sViewsWithIds.put(R.id.textView28, 41);
        sViewsWithIds.put(R.id.textView16, 42);
        sViewsWithIds.put(R.id.constraintLayout3, 43);
        sViewsWithIds.put(R.id.textView38, 44);
        sViewsWithIds.put(R.id.tv_error, 45);
        sViewsWithIds.put(R.id.ry_history, 46);
    }

    private final ConstraintLayout mboundView0;

    public FraMainOne1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is one past the highest slot, 46 for R.id.ry_history.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FraMainOne1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the parent's declaration, not slot order: tabN reads slot N plus
        // 8, so tab10 reads 18 and tab2 reads 10, while ivTab1 to ivTab6 read slots 3 to 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TableLayout) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (com.video.etit2.widget.view.MediumBoldTextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[2]
            );
        // Resets the tags that carried the layout's binding markers, leaving each bound view with
        // a null tag.
        this.ivTab1.setTag(null);
        this.ivTab2.setTag(null);
        this.ivTab3.setTag(null);
        this.ivTab4.setTag(null);
        this.ivTab5.setTag(null);
        this.ivTab6.setTag(null);
        this.llSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tab1.setTag(null);
        this.tab10.setTag(null);
        this.tab11.setTag(null);
        this.tab12.setTag(null);
        this.tab13.setTag(null);
        this.tab14.setTag(null);
        this.tab15.setTag(null);
        this.tab16.setTag(null);
        this.tab17.setTag(null);
        this.tab18.setTag(null);
        this.tab19.setTag(null);
        this.tab2.setTag(null);
        this.tab20.setTag(null);
        this.tab21.setTag(null);
        this.tab3.setTag(null);
        this.tab4.setTag(null);
        this.tab5.setTag(null);
        this.tab6.setTag(null);
        this.tab7.setTag(null);
        this.tab8.setTag(null);
        this.tab9.setTag(null);
        this.videoEdit.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because the scheduled executeBindings reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with bit 1 alone; since executeBindings tests mask 0x3, this
                // bit by itself rebinds every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false; a non-listener value fails the cast with ClassCastException.
        boolean variableSet = true;
        // 1 is the variable id of onClickListener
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
        // The field is written before the flag, so the rebind that follows reads the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // ORs in bit 0 so a pending invalidate-all bit is kept; right after construction the
            // word goes from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding for variable id 1.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of applying at once; several setter calls before it
        // runs end in one pass with the last value.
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
            // Reading and clearing under the lock means a bit set by a concurrent setter either
            // lands in this pass or stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass gets the same listener.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Either bit triggers the pass: with 0x3 from the example above, 0x3 & 0x3 is nonzero, so
        // all 29 views are updated, and a null listener removes their handlers.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.ivTab1.setOnClickListener(onClickListener);
                    this.ivTab2.setOnClickListener(onClickListener);
                    this.ivTab3.setOnClickListener(onClickListener);
                    this.ivTab4.setOnClickListener(onClickListener);
                    this.ivTab5.setOnClickListener(onClickListener);
                    this.ivTab6.setOnClickListener(onClickListener);
                    this.llSearch.setOnClickListener(onClickListener);
                    this.tab1.setOnClickListener(onClickListener);
                    this.tab10.setOnClickListener(onClickListener);
                    this.tab11.setOnClickListener(onClickListener);
                    this.tab12.setOnClickListener(onClickListener);
                    this.tab13.setOnClickListener(onClickListener);
                    this.tab14.setOnClickListener(onClickListener);
                    this.tab15.setOnClickListener(onClickListener);
                    this.tab16.setOnClickListener(onClickListener);
                    this.tab17.setOnClickListener(onClickListener);
                    this.tab18.setOnClickListener(onClickListener);
                    this.tab19.setOnClickListener(onClickListener);
                    this.tab2.setOnClickListener(onClickListener);
                    this.tab20.setOnClickListener(onClickListener);
                    this.tab21.setOnClickListener(onClickListener);
                    this.tab3.setOnClickListener(onClickListener);
                    this.tab4.setOnClickListener(onClickListener);
                    this.tab5.setOnClickListener(onClickListener);
                    this.tab6.setOnClickListener(onClickListener);
                    this.tab7.setOnClickListener(onClickListener);
                    this.tab8.setOnClickListener(onClickListener);
                    this.tab9.setOnClickListener(onClickListener);
                    this.videoEdit.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
