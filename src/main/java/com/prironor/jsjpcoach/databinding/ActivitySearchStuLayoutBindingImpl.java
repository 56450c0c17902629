/*
 * Concrete binding for the search layout. It finds its views once and has no expressions to
 * evaluate. The constructor fills an 11-slot array through mapBindings, using the id table below,
 * and hands each slot to the parent's fields. mDirtyFlags has a single catch-all bit:
 * invalidateAll sets it and executeBindings only clears it, so the rebinding cycle just resets the
 * pending state.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prironor.jsjpcoach.R;

public class ActivitySearchStuLayoutBindingImpl extends ActivitySearchStuLayoutBinding  {

    /**
     * Null means the layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root ConstraintLayout, so ids start at 1. Four of these ids come from the
        // com.prironor.coach R class.
        sViewsWithIds.put(com.prironor.coach.R.id.MyTopBarLayout, 1);
        sViewsWithIds.put(R.id.topSearchLi, 2);
        sViewsWithIds.put(R.id.searchIv, 3);
        sViewsWithIds.put(R.id.cleanSearchEt, 4);
        sViewsWithIds.put(R.id.searchNameEt, 5);
        sViewsWithIds.put(R.id.countLi, 6);
        sViewsWithIds.put(R.id.totalNumberTv, 7);
        sViewsWithIds.put(com.prironor.coach.R.id.smartRefreshLayout, 8);
        sViewsWithIds.put(com.prironor.coach.R.id.loadDataLayout, 9);
        sViewsWithIds.put(com.prironor.coach.R.id.recyclerView, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySearchStuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root in slot 0 plus the ten ids mapped to slots 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySearchStuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent argument order differs from slot order. For example, cleanSearchEt, the second
        // view argument, is slot 4 because its id maps to 4 in the table. The 0 means no
        // observable slots.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.prironor.jsjpcoach.widget.LoadDataLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, leaving it free for other code.
        this.rootLayout.setTag(null);
        // Links the root back to this binding before the first pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the result is true whatever the id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is ever reported.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
