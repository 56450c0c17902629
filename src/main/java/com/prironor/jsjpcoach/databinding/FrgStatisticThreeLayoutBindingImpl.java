/*
 * Connects a statistics screen layout to a binding object that holds a typed reference to each of
 * its views with an id, and it binds no data. The static table assigns each view id a slot in the
 * array that mapBindings fills, and the constructor hands those slots to the superclass. The dirty
 * flags still follow the usual data binding cycle: invalidateAll marks work as pending,
 * requestRebind schedules a pass, and executeBindings clears the flags.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prironor.jsjpcoach.R;

public class FrgStatisticThreeLayoutBindingImpl extends FrgStatisticThreeLayoutBinding  {

    /**
     * Null because the layout pulls in no other layouts through include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; index 0 is kept for the root
     * ConstraintLayout, so the ids fill slots 1 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ybmLi, 1);
        sViewsWithIds.put(R.id.todayYMValueTv, 2);
        sViewsWithIds.put(R.id.preDayValueTv, 3);
        sViewsWithIds.put(R.id.bybmMonthLi, 4);
        sViewsWithIds.put(R.id.bybmBMValueTv, 5);
        sViewsWithIds.put(R.id.preMonthValueTv, 6);
        sViewsWithIds.put(R.id.bybmYearLi, 7);
        sViewsWithIds.put(R.id.bnbmYearValueTv, 8);
        sViewsWithIds.put(R.id.preYearValueTv, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrgStatisticThreeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slot 0 for the root plus the nine id slots. Adding another view
        // with an id needs a new slot here and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrgStatisticThreeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are watched, which matches
        // onFieldChange always returning false. The casts follow the superclass parameter order,
        // not slot order, so slot 8 (bnbmYearValueTv) is passed first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag left on the root view, so the tag is not read again when the views
        // are scanned a second time.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has no variables, so one bit is enough; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 0x1, and it stays
     * 0 after each binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
