/*
 * Binds StuPersonalModel data to the face-compare title item. It tracks which inputs changed in
 * the bit mask mDirtyFlags: setModel and the observable-field callbacks routed through
 * onFieldChange set bits and request a rebind. executeBindings takes a snapshot of the mask and
 * clears it under the lock. It then pushes the title field into the included title binding and the
 * avatar and sex strings into CustomBindAdapter.loadStudentUrl for photoIv. The included binding
 * is invalidated, handed the lifecycle owner and executed together with this one.
 */
package com.prironor.jsjpcoach.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.databinding.StringObservableField;
import com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel;

public class ItemFaceCompareTitleLayoutBindingImpl extends ItemFaceCompareTitleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in total. The root (slot 0) contains include_title_layout, which is
        // stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_layout"},
            new int[] {2},
            new int[] {R.layout.include_title_layout});
        // Maps view ids to slots 3 to 8. Slot 0 (the root) and slot 1 (photoIv) are located
        // through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compareMubanTv, 3);
        sViewsWithIds.put(R.id.compareTitleCl, 4);
        sViewsWithIds.put(R.id.timeTitleTv, 5);
        sViewsWithIds.put(R.id.photoTitleTv, 6);
        sViewsWithIds.put(R.id.similarTitleTv, 7);
        sViewsWithIds.put(R.id.simTitleTv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFaceCompareTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-element array indexed by the slot numbers declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFaceCompareTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the local field ids 0 to 3 handled in onFieldChange. Each array index is
        // cast to the view type stored in that slot.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Links the included binding so that its changes are reported back through local field 3.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags used during mapping, now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.photoIv.setTag(null);
        setRootTag(root);
        // Forces a first full bind of every output.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies inside all of the masks 0x37, 0x31 and 0x36. The next
                // executeBindings therefore re-reads and rebinds everything.
                mDirtyFlags = 0x20L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set or if the included binding has its own work queued.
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
        // 5: id of the "model" variable
        if (5 == variableId) {
            // A variable that is not a StuPersonalModel throws ClassCastException here.
            setModel((StuPersonalModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable StuPersonalModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 falls within both 0x31 and 0x36, so a new model refreshes both the title and
            // the photo.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots passed to updateRegistration (0 to 2) and the contained binding
        // (3).
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((com.prironor.jsjpcoach.databinding.StringObservableField) object, fieldId);
            case 1 :
                return onChangeModelStuAva((com.prironor.jsjpcoach.databinding.StringObservableField) object, fieldId);
            case 2 :
                return onChangeModelStuSex((com.prironor.jsjpcoach.databinding.StringObservableField) object, fieldId);
            case 3 :
                return onChangeIncludeLayout((com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeModelTitle(com.prironor.jsjpcoach.databinding.StringObservableField ModelTitle, int fieldId) {
        // Any other fieldId returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStuAva(com.prironor.jsjpcoach.databinding.StringObservableField ModelStuAva, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStuSex(com.prironor.jsjpcoach.databinding.StringObservableField ModelStuSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No output mask in executeBindings contains 0x8. The bit still makes
                    // hasPendingBindings true and triggers a pass that runs executeBindingsOn.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a change arriving mid-bind sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringObservableField modelTitleGet = null;
        StringObservableField modelStuAvaGet = null;
        java.lang.String modelStuAvaGetGet = null;
        java.lang.String modelStuSexGetGet = null;
        StringObservableField modelStuSexGet = null;
        com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel model = mModel;

        // 0x37 is the union of 0x31 and 0x36: bits 0, 1, 2, 4 and 5.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 covers title (0x1), model (0x10) and full invalidation (0x20). For example,
            // setModel leaves 0x10, and 0x10 & 0x31 is nonzero, so the title is re-read.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitleGet = model.getTitle();
                    }
                    // Moves observation in slot 0 to the current title field. With null,
                    // observation in that slot stops.
                    updateRegistration(0, modelTitleGet);


                    if (modelTitleGet != null) {
                        // read model.title.get()
                        modelTitleGet.get();
                    }
            }
            // 0x36 covers stuAva (0x2), stuSex (0x4), model and invalidation. A change to stuSex
            // alone (0x4) still reloads the photo with both strings.
            if ((dirtyFlags & 0x36L) != 0) {

                    if (model != null) {
                        // read model.stuAva
                        modelStuAvaGet = model.getStuAva();
                        // read model.stuSex
                        modelStuSexGet = model.getStuSex();
                    }
                    // Both fields are observed, so a change to either one reloads the photo.
                    updateRegistration(1, modelStuAvaGet);
                    updateRegistration(2, modelStuSexGet);


                    // A null model or a null field leaves the string null, and that null is passed
                    // to loadStudentUrl.
                    if (modelStuAvaGet != null) {
                        // read model.stuAva.get()
                        modelStuAvaGetGet = modelStuAvaGet.get();
                    }
                    if (modelStuSexGet != null) {
                        // read model.stuSex.get()
                        modelStuSexGetGet = modelStuSexGet.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the field object itself rather than its string, so the included binding can
            // observe it.
            this.includeLayout.setTitleStr(modelTitleGet);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            com.prironor.jsjpcoach.databinding.CustomBindAdapter.loadStudentUrl(this.photoIv, modelStuAvaGetGet, modelStuSexGetGet);
        }
        // Runs the included binding's pending work after this binding's own outputs are set.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.stuAva
        flag 2 (0x4L): model.stuSex
        flag 3 (0x8L): include_layout
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
