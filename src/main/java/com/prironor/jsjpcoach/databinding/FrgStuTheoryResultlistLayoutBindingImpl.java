/*
 * Binds a layout whose only data-driven value is a title: the title field of the StuPersonalModel
 * is read and handed to the included title layout, which shows it. mapBindings finds the views
 * once and passes them to the base class. Setters and change callbacks only OR bits into
 * mDirtyFlags under the lock. executeBindings later takes and clears those bits, so several
 * changes between frames lead to one pass.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrgStuTheoryResultlistLayoutBindingImpl extends FrgStuTheoryResultlistLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots cover binding indices 0 to 8. Slot 1 of root index 0 is filled by inflating
        // include_title_layout, not by a tagged view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_layout"},
            new int[] {1},
            new int[] {com.prironor.jsjpcoach.R.layout.include_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.topLineCl, 2);
        sViewsWithIds.put(com.prironor.coach.R.id.subjectTitleTv, 3);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.resultTitleTv, 4);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.startTimeTitleTv, 5);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.endTimeTitleTv, 6);
        sViewsWithIds.put(com.prironor.coach.R.id.dataLoadLayout, 7);
        sViewsWithIds.put(com.prironor.coach.R.id.recyclerView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrgStuTheoryResultlistLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must match the slot count in sIncludes, because mapBindings fills one array entry
        // per index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrgStuTheoryResultlistLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.prironor.jsjpcoach.widget.LoadDataLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Links includeLayout to this binding, which is why invalidateAll, hasPendingBindings and
        // setLifecycleOwner also reach into it.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any pending bits are replaced by 0x8, and that
                // is enough because executeBindings tests mask 0xd, which contains 0x8.
                mDirtyFlags = 0x8L;
        }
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0, the whole-value change an ObservableField reports when set, marks 0x1.
        // Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding IncludeLayout, int fieldId) {
        // Bit 0x2 is recorded, but executeBindings never tests it. The included binding is still
        // brought up to date by executeBindingsOn on every pass.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel model = mModel;
        StringObservableField modelTitle = null;

        // Mask 0xd means title changed (0x1), model replaced (0x4) or full rebind (0x8). For
        // example, after setModel the flags are 0x4, and 0x4 & 0xd is nonzero, so the title is
        // read again. After only an included-layout change, 0x2 & 0xd is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                // Moves observer slot 0 onto the current title field. With a null model, null is
                // passed and the slot holds nothing.
                updateRegistration(0, modelTitle);
                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitle.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the field itself rather than its string, so the included layout observes it
            // and follows later title changes.
            this.includeLayout.setTitleStr(modelTitle);
        }
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
