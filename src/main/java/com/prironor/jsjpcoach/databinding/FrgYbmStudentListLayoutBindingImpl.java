/*
 * Binds the student-list layout, which has no data expressions. Views are mapped once into ten
 * slots and handed to the base class, and nothing is observed. The dirty-flag cycle still runs:
 * invalidateAll sets 0x2 and executeBindings clears it. No view is written during a pass.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrgYbmStudentListLayoutBindingImpl extends FrgYbmStudentListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null and every slot is a plain view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.containerCl, 1);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.tabLayout, 2);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.view2, 3);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.searchIv, 4);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.cleanSearchEt, 5);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.searchNameEt, 6);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.totalNumberTv, 7);
        sViewsWithIds.put(com.prironor.coach.R.id.dataLoadLayout, 8);
        sViewsWithIds.put(com.prironor.coach.R.id.recyclerView, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrgYbmStudentListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root, and 1 to 9 are the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrgYbmStudentListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, which matches onFieldChange having nothing to dispatch.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.prironor.jsjpcoach.widget.LoadDataLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.prironor.jsjpcoach.widget.magicindicator.MagicIndicator) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root before setRootTag marks it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Variable id 8 is the only id accepted. Any other id returns false and has no effect.
        if (8 == variableId) {
            setStuModel((com.prironor.jsjpcoach.ui.viewmodel.MyStuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStuModel(@Nullable com.prironor.jsjpcoach.ui.viewmodel.MyStuModel StuModel) {
        // Only the field is stored. No dirty bit is set, notifyPropertyChanged is not called and
        // no rebind is requested, so nothing in the layout reads the model and getStuModel simply
        // returns it.
        this.mStuModel = StuModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does here, and afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
