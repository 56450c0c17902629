/*
 * Binds the activity_generate_code_layout views to a BaseViewModel, and only the avatar image
 * depends on data. A model change, an avatar field change or invalidateAll sets a bit in
 * mDirtyFlags and leads to a rebind. executeBindings then takes a snapshot of the bits, clears
 * them and passes the current avatar string, or null, to CustomBindAdapter.loadCoachUrl. Every
 * flag bit falls inside the one mask, so any change redoes the whole pass.
 */
package com.prironor.jsjpcoach.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prironor.coach.R;

/**
 * Implements no click listener interface, because this layout binds no click expressions.
 */
public class ActivityGenerateCodeLayoutBindingImpl extends ActivityGenerateCodeLayoutBinding  {

    /**
     * No included layouts, so no include slots are mapped.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 are views found by id; slot 0 is the root and slot 1 is the avatar view
        // that carries an expression.
        sViewsWithIds.put(R.id.flBack, 2);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.tv_back, 3);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.qrcodeIv, 4);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.userIdentityCl, 5);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.userNameTv, 6);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.userIdentityTv, 7);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.qrCodeFl, 8);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.barCodeImage, 9);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.androidDownloadBt, 10);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.iPhoneDownloadBt, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGenerateCodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots, indices 0 to 11, from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGenerateCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, used for the model's userAva field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.prironor.jsjpcoach.widget.CircleImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clearing the tags marks these views as bound; setRootTag then records the binding on the
        // root.
        this.coachAvaIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the avatar is loaded even before any model is set, in which
        // case it receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, folding any earlier bits into a flag that the 0x7 mask already
                // covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: personalModel
        if (6 == variableId) {
            setPersonalModel((com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPersonalModel(@Nullable com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel PersonalModel) {
        this.mPersonalModel = PersonalModel;
        synchronized(this) {
            // Flag 0x2 marks a new model, so the next pass reads the avatar field from it and
            // re-registers on that field.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable id 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, the userAva field of the model.
        switch (localFieldId) {
            case 0 :
                return onChangePersonalModelUserAva((com.prironor.jsjpcoach.databinding.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalModelUserAva(com.prironor.jsjpcoach.databinding.StringObservableField PersonalModelUserAva, int fieldId) {
        // 0: the whole field changed
        if (fieldId == 0) {
            // Only a whole-value change, fieldId 0, marks the avatar dirty and asks for a rebind;
            // other property ids return false.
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
        // Copying and zeroing under the lock keeps changes that arrive mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel personalModel = mPersonalModel;
        java.lang.String personalModelUserAvaGet = null;
        com.prironor.jsjpcoach.databinding.StringObservableField personalModelUserAva = null;

        // 0x7 covers all three flags, so this block runs on every pass that has any dirty bit.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the field stays null, and the avatar source below stays null
                // too.
                if (personalModel != null) {
                    // read personalModel.userAva
                    personalModelUserAva = personalModel.getUserAva();
                }
                // Registers on the current field even when it is null, which drops the listener
                // from the field of a previous model.
                updateRegistration(0, personalModelUserAva);


                // A null field leaves personalModelUserAvaGet as null rather than throwing.
                if (personalModelUserAva != null) {
                    // read personalModel.userAva.get()
                    personalModelUserAvaGet = personalModelUserAva.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the avatar string, possibly null, to the adapter, which does the loading into
            // coachAvaIv.
            CustomBindAdapter.loadCoachUrl(this.coachAvaIv, personalModelUserAvaGet);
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
