/*
 * Holds frg_face_compare_layout's views and a StuPersonalModel variable, but no view reads the
 * model. The constructor maps three slots, passes the list and refresh views to the superclass,
 * keeps the root, clears its tag and schedules one pass. setModel and setVariable(5, ...) only
 * store the reference: they set no dirty bit and request no rebind. executeBindings just clears
 * the flags, so the views reflect nothing from the model.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrgFaceCompareLayoutBindingImpl extends FrgFaceCompareLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root found by tag. Slots 1 and 2 are found by these ids, which come from
        // the com.prironor.coach R class.
        sViewsWithIds.put(com.prironor.coach.R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(com.prironor.coach.R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrgFaceCompareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrgFaceCompareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered. The arguments go in the superclass's
        // order, list first, which reverses the slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag used to find the root during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind(view) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. Any nonzero value marks a pass as pending.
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
        // 5 is the id of the model variable. Other ids return false and store nothing.
        if (5 == variableId) {
            setModel((com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel Model) {
        // Stores the model only. No dirty bit, notification or rebind follows, because no view
        // depends on it.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read from mModel. The pass only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
