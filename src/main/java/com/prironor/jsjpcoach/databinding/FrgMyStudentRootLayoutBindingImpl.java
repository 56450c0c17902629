/*
 * Concrete binding for frg_my_student_root_layout. A static table maps view ids to slots, which
 * tells mapBindings where each found view goes, and the private constructor casts those slots into
 * the parent's fields. The stuModel variable is stored but no view reads it. So executeBindings
 * has nothing to write and only clears the dirty bit that invalidateAll sets.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prironor.jsjpcoach.R;

public class FrgMyStudentRootLayoutBindingImpl extends FrgMyStudentRootLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 come from this table and slot 0 is the root, which is why mapBindings is
        // asked for 5 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerCl, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.view2, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrgMyStudentRootLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FrgMyStudentRootLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots because this layout observes nothing. The casts must match the
        // view types in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.prironor.jsjpcoach.widget.magicindicator.MagicIndicator) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's existing tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the null entry of the flag map, which marks a full rebind as
                // pending. hasPendingBindings reports true until executeBindings zeroes it.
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
        // Only this one variable id is accepted; any other id leaves the binding unchanged and
        // returns false.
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
        // Only stores the model: no dirty bit is set and no rebind is requested, which matches
        // executeBindings never reading it.
        this.mStuModel = StuModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but invalidateAll at the end of the constructor overwrites it
     * with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stuModel
        flag 1 (0x2L): null
    flag mapping end*/
}
