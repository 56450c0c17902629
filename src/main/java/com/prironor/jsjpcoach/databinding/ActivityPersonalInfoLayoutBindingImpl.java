/*
 * Concrete binding for the personal info layout. It finds every view once and keeps the head image
 * in step with the avatar URL read from the bound model. Views are located in the constructor
 * through mapBindings, using a fixed table of slots; after that, all work is driven by the bits in
 * mDirtyFlags. Setting the model, or a change in its avatar field, sets a bit and asks for a
 * rebind. executeBindings then takes and clears the bits, reads the model, registers the avatar
 * field again for change tracking and passes the string to the image loader. After construction,
 * every read and write of the flags holds this binding's monitor.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prironor.jsjpcoach.R;

public class ActivityPersonalInfoLayoutBindingImpl extends ActivityPersonalInfoLayoutBinding  {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings binds nothing through
     * includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is the head
        // image, which has no entry here, so the table starts at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        // The top bar id comes from the com.prironor.coach R class, not this module's R.
        sViewsWithIds.put(com.prironor.coach.R.id.MyTopBarLayout, 2);
        sViewsWithIds.put(R.id.modifyTv, 3);
        sViewsWithIds.put(R.id.userNameTv, 4);
        sViewsWithIds.put(R.id.sexIv, 5);
        sViewsWithIds.put(R.id.wechatLogOutBt, 6);
        sViewsWithIds.put(R.id.classTypeTv, 7);
        sViewsWithIds.put(R.id.phoneNumberRl, 8);
        sViewsWithIds.put(R.id.phoneNumberTv, 9);
        sViewsWithIds.put(R.id.identityNumberRl, 10);
        sViewsWithIds.put(R.id.identityNumberTv, 11);
        sViewsWithIds.put(R.id.schoolNameRl, 12);
        sViewsWithIds.put(R.id.schoolNameTitleTv, 13);
        sViewsWithIds.put(R.id.schoolNameTv, 14);
        sViewsWithIds.put(R.id.addressRl, 15);
        sViewsWithIds.put(R.id.addressTitleTv, 16);
        sViewsWithIds.put(R.id.addressTv, 17);
        sViewsWithIds.put(R.id.btSwitchAccount, 18);
        sViewsWithIds.put(R.id.logOffTv, 19);
        sViewsWithIds.put(R.id.btLoginOut, 20);
    }
    /**
     * Slot 0 of the bindings, kept as its own field because no public field covers the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPersonalInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, slots 0 through 20. mapBindings walks the tree under root and
        // fills each slot with the matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, btLoginOut
        // is the fifth argument but comes from slot 20, because its id maps to 20 in the table.
        // The 1 reserves one observable slot, the one used for the avatar field.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.prironor.jsjpcoach.widget.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        // After mapping, the tags of the head image and the root are cleared, which leaves those
        // views' tags free for other code.
        this.headCoachIv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view back to this binding. invalidateAll then marks everything dirty, so
        // the first pass loads the avatar.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag. Because executeBindings tests the mask 0x7, this bit
                // alone forces a full pass, so overwriting the other bits loses nothing.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id this layout accepts. Any other id returns false, so the caller
        // knows the value was not applied.
        if (6 == variableId) {
            setPersonalModel((com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPersonalModel(@Nullable com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel PersonalModel) {
        // The model is stored before the flag is set, so the next executeBindings reads the new
        // model.
        this.mPersonalModel = PersonalModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed. notifyPropertyChanged then reports id 6,
            // the same id that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the avatar field registered in executeBindings, is tracked; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePersonalModelUserAva((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalModelUserAva(StringObservableField PersonalModelUserAva, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class rebind; any
        // other id returns false and leaves the view as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under one lock, so a change that arrives during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel personalModel = mPersonalModel;
        java.lang.String personalModelUserAvaGet = null;
        StringObservableField personalModelUserAva = null;

        // The mask 0x7 covers an avatar change, a model change and the catch-all, so any one of
        // them reruns the read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (personalModel != null) {
                    // read personalModel.userAva
                    personalModelUserAva = personalModel.getUserAva();
                }
                // This runs even when the field is null, so whatever was registered in slot 0 is
                // replaced. A field from an old model stops being observed, and the new field, if
                // any, is tracked.
                updateRegistration(0, personalModelUserAva);


                if (personalModelUserAva != null) {
                    // read personalModel.userAva.get()
                    personalModelUserAvaGet = personalModelUserAva.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null field leaves the string null, and that null is still passed
            // to the loader.
            CustomBindAdapter.loadCoachUrl(this.headCoachIv, personalModelUserAvaGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalModel.userAva
        flag 1 (0x2L): personalModel
        flag 2 (0x4L): null
    flag mapping end*/
}
