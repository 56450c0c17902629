/*
 * Concrete binding for frg_sign_record_layout that keeps the included title layout in step with
 * the model's title. setModel marks the model dirty and requests a rebind. executeBindings then
 * reads model.title, registers it in observable slot 0 so its changes come back through
 * onFieldChange, and hands it to includeLayout.setTitleStr before running the child's bindings.
 * The bit mask mDirtyFlags, guarded by synchronized(this), records what changed between those
 * calls. The include is invalidated, checked for pending work and given the lifecycle owner
 * together with this binding.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prironor.jsjpcoach.R;

public class FrgSignRecordLayoutBindingImpl extends FrgSignRecordLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. Slot 0 is the root ConstraintLayout, the include_title_layout inside
        // it fills slot 1, and the table below places the other seven id-bearing views in slots 2
        // to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"include_title_layout"}
            , new int[] {1}
            , new int[] {R.layout.include_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLineCl, 2);
        sViewsWithIds.put(R.id.carNumTitleTv, 3);
        sViewsWithIds.put(R.id.simNumberTitleTv, 4);
        sViewsWithIds.put(R.id.uploadTimeTitleTv, 5);
        sViewsWithIds.put(R.id.statusTitleTv, 6);
        sViewsWithIds.put(com.prironor.coach.R.id.dataLoadLayout, 7);
        sViewsWithIds.put(com.prironor.coach.R.id.recyclerView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrgSignRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrgSignRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 observable slots, matching the two cases in onFieldChange: slot 0 for
        // model.title and slot 1 for includeLayout.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.prironor.jsjpcoach.widget.LoadDataLayout) bindings[7]
            , (com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so its bindings are driven from here through
        // executeBindingsOn.
        setContainedBinding(this.includeLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 marks a full rebind. It falls inside the 0xd mask, so the next
                // executeBindings reads the title again even if no model was ever set.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, because its state is not tracked by this binding's
        // flags.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the whole binding, since this
        // binding's executeBindings is what runs the include's bindings.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mModel = Model;
        synchronized(this) {
            // Bit 2 lies inside the 0xd mask: 0x4 & 0xd = 0x4, so the title is looked up again on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 5 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so observable data in the included layout follows the same lifecycle.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((StringObservableField) object, fieldId);
            case 1 :
                return onChangeIncludeLayout((com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(StringObservableField ModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Any other property id from the same object returns
        // false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 lies outside the 0xd mask, so a change reported by the include alone
                    // does not read the title again. In that case executeBindings only runs
                    // executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during the pass
            // then sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel model = mModel;
        StringObservableField modelTitle = null;
        java.lang.String modelTitleGet = null;

        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                // Runs even when modelTitle is null, so switching to no model, or to a model
                // without a title, moves slot 0 off the old title field.
                updateRegistration(0, modelTitle);

                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the observable field itself, not its current string, so the include can
            // observe it. When the model or its title is missing, null is passed on.
            this.includeLayout.setTitleStr(modelTitle);
        }
        // Runs after setTitleStr, so the include binds with the new title in the same pass.
        executeBindingsOn(includeLayout);
    }
    /**
     * The all-ones starting value is replaced by 0x8 when invalidateAll runs at the end of the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): includeLayout
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
