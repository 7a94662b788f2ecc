/*
 * Implements the fra_main_one binding: it finds every view in one pass, keeps one listener
 * variable, and copies that listener onto twenty-one tab views and videoEdit whenever bindings
 * run. Changes are recorded as bits in mDirtyFlags under a lock: setOnClickListener sets one bit
 * and invalidateAll sets another. requestRebind makes the library call executeBindings later,
 * which takes and clears the bits before touching any view. Construction runs mapBindings, hands
 * the found views to the parent constructor, clears their tags and calls invalidateAll, so the
 * first pass applies the listener even when it is null.
 */
package com.video.etit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lekan.videoqnah.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {

    /**
     * There are no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag. Slots 23 to 35 are filled this way, while slots 0 to 22 come from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 23);
        sViewsWithIds.put(R.id.textView, 24);
        sViewsWithIds.put(R.id.textView2, 25);
        sViewsWithIds.put(R.id.imageView, 26);
        sViewsWithIds.put(R.id.textView4, 27);
        sViewsWithIds.put(R.id.linearLayout2, 28);
        sViewsWithIds.put(R.id.linearLayout3, 29);
        sViewsWithIds.put(R.id.tableLayout, 30);
        sViewsWithIds.put(R.id.textView28, 31);
        sViewsWithIds.put(R.id.textView16, 32);
        sViewsWithIds.put(R.id.textView38, 33);
        sViewsWithIds.put(R.id.tv_error, 34);
        sViewsWithIds.put(R.id.ry_history, 35);
    }
    /**
     * Root ConstraintLayout from slot 0, used here only to clear its tag in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Builds the binding from an inflated root. mapBindings walks the view tree once and returns
     * an array of 36 slots, indices 0 to 35, which the private constructor unpacks.
     */
    public FraMainOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FraMainOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the parameter order of FraMainOneBinding. videoEdit holds slot 1
        // and each tabN sits in slot N+1, so tab10 is read from slot 11. The zero passed here
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TableLayout) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, leaving each tag free
        // for other use.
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
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than merging them, because bit 0x2 alone already makes
        // executeBindings refresh every view it handles.
        synchronized(this) {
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
        boolean variableSet = true;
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
        // The field is written before the flag so that the pass this flag triggers reads the new
        // listener. notifyPropertyChanged then informs property observers of id 1, and
        // requestRebind schedules the pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change made during the pass therefore
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 covers both the listener bit and the invalidate bit. For example, after
        // setOnClickListener the flags are 0x1, and 0x1 & 0x3 is 1, so all twenty-two views get
        // the listener.
        if ((dirtyFlags & 0x3L) != 0) {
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
        flag 1 (0x2L): null
    flag mapping end*/
}
