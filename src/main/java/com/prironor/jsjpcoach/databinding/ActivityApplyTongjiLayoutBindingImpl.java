/*
 * Keeps the views of activity_apply_tongji_layout in step with an ApplyModel and routes their
 * clicks to a ClickProxy. Each change sets a bit in mDirtyFlags: a setter call, an observable
 * field change reported through onFieldChange, or invalidateAll. After that it asks for a rebind,
 * and executeBindings later takes a snapshot of the bits and clears them. It then updates only the
 * views whose inputs changed, picking the desc_icon or asc_icon background from two observable
 * Boolean flags. Six click listeners are attached once, and each forwards to the ClickProxy held
 * at the moment of the click. A null model or proxy is tolerated.
 */
package com.prironor.jsjpcoach.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prironor.coach.R;
import com.prironor.jsjpcoach.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the six click listeners can all call back into this one
 * object.
 */
public class ActivityApplyTongjiLayoutBindingImpl extends ActivityApplyTongjiLayoutBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 7 to 13 are found by id, while slots 0
     * to 6 are the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.MyTopBarLayout, 7);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.bodyFl, 8);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.segDateSl, 9);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.totalNumTv, 10);
        sViewsWithIds.put(R.id.dataLoadLayout, 11);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.recycleView, 12);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.fl_body, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ImageView in slot 4 that shows the time sort icon and takes the time sort click; the base
     * class gives it no public field.
     */
    @NonNull
    private final ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree and fills an array of 14 slots, indices 0 to 13, that
     * the private constructor then unpacks.
     */
    public ActivityApplyTongjiLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityApplyTongjiLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable field slots: slot 0 for descNumberType and slot 1 for
        // descTimeType.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.prironor.jsjpcoach.widget.LoadDataLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.prironor.jsjpcoach.widget.segment.SegmentLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags marks these views as already bound, while setRootTag records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.numberIv.setTag(null);
        this.numberTv.setTag(null);
        this.timeCheckIv.setTag(null);
        this.timeCheckRTv.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        // Sets only the 0x10 flag, which is why the first executeBindings both attaches listeners
        // and computes both icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits set earlier collapse into 0x10, a flag that
                // every update path already checks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 from invalidateAll, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that this layout does not use, so a caller can tell that the
        // variable was ignored.
        boolean variableSet = true;
        // 1: applyModel, 2: click
        if (1 == variableId) {
            setApplyModel((com.prironor.jsjpcoach.ui.viewmodel.ApplyModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.prironor.jsjpcoach.ui.activity.ApplyTongjiActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting a new model marks flag 0x4, which falls under both the 0x15 and 0x16 masks, so both
     * icons are recomputed and both field registrations move to the new model's fields.
     */
    public void setApplyModel(@Nullable com.prironor.jsjpcoach.ui.viewmodel.ApplyModel ApplyModel) {
        this.mApplyModel = ApplyModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable id 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Flag 0x8 lies outside mask 0x17, so swapping the handler recomputes no icons; the existing
     * listeners read mClick on each click and pick up the new value.
     */
    public void setClick(@Nullable com.prironor.jsjpcoach.ui.activity.ApplyTongjiActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the base
        // class that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeApplyModelDescNumberType((com.prironor.jsjpcoach.databinding.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeApplyModelDescTimeType((com.prironor.jsjpcoach.databinding.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole value, counts as a change here; any other property id is ignored
     * and returns false.
     */
    private boolean onChangeApplyModelDescNumberType(com.prironor.jsjpcoach.databinding.BooleanObservableField ApplyModelDescNumberType, int fieldId) {
        // 0: the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyModelDescTimeType(com.prironor.jsjpcoach.databinding.BooleanObservableField ApplyModelDescTimeType, int fieldId) {
        // 0: the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x2 lies under the 0x16 mask only, so a change to descTimeType
                    // refreshes mboundView4 and leaves numberIv alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable applyModelDescTimeTypeDrawable = null;
        android.graphics.drawable.Drawable applyModelDescNumberTypeDrawable = null;
        com.prironor.jsjpcoach.databinding.BooleanObservableField applyModelDescNumberType = null;
        com.prironor.jsjpcoach.databinding.BooleanObservableField applyModelDescTimeType = null;
        com.prironor.jsjpcoach.ui.viewmodel.ApplyModel applyModel = mApplyModel;
        // Holding the model and proxy in locals gives the whole pass one consistent snapshot, even
        // if a setter runs meanwhile.
        com.prironor.jsjpcoach.ui.activity.ApplyTongjiActivity.ClickProxy click = mClick;
        java.lang.Boolean applyModelDescTimeTypeGet = null;
        java.lang.Boolean javaLangBooleanTrueIfApplyModelDescNumberTypeGetElseJavaLangBooleanFalse = null;
        boolean javaLangBooleanTrueIfApplyModelDescNumberTypeGetElseJavaLangBooleanFalseBoxed = false;
        java.lang.Boolean applyModelDescNumberTypeGet = null;
        java.lang.Boolean javaLangBooleanTrueIfApplyModelDescTimeTypeGetElseJavaLangBooleanFalse = null;
        boolean javaLangBooleanTrueIfApplyModelDescTimeTypeGetElseJavaLangBooleanFalseBoxed = false;

        // 0x17 is flags 0x1, 0x2, 0x4 and 0x10, meaning anything except a click proxy change
        // requires the model to be read.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is descNumberType, applyModel or a full invalidation. With a null model the
            // field is null, safeUnbox(null) gives false, and numberIv gets asc_icon.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read applyModel != null ? applyModel.descNumberType : null
                    applyModelDescNumberType = (((applyModel) != (null)) ? (applyModel.getDescNumberType()) : (null));
                    // Moves the slot 0 listener onto the current field, so that later value
                    // changes reach onChangeApplyModelDescNumberType.
                    updateRegistration(0, applyModelDescNumberType);
                    // read applyModel.descNumberType.get()
                    applyModelDescNumberTypeGet = (((applyModelDescNumberType) != (null)) ? (applyModelDescNumberType.get()) : (null));
                    // read safeUnbox(applyModel.descNumberType.get())
                    javaLangBooleanTrueIfApplyModelDescNumberTypeGetElseJavaLangBooleanFalseBoxed = androidx.databinding.ViewDataBinding.safeUnbox(applyModelDescNumberTypeGet);
                    // read safeUnbox(applyModel.descNumberType.get())? true:false
                    javaLangBooleanTrueIfApplyModelDescNumberTypeGetElseJavaLangBooleanFalse = (((javaLangBooleanTrueIfApplyModelDescNumberTypeGetElseJavaLangBooleanFalseBoxed) ? (true) : (false)));
                if((dirtyFlags & 0x15L) != 0) {
                    if(javaLangBooleanTrueIfApplyModelDescNumberTypeGetElseJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read javaLangBooleanTrueIfApplyModelDescNumberTypeGetElseJavaLangBooleanFalse ? @drawable/desc_icon : @drawable/asc_icon
                    applyModelDescNumberTypeDrawable = ((javaLangBooleanTrueIfApplyModelDescNumberTypeGetElseJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(numberIv.getContext(), com.prironor.jsjpcoach.R.drawable.desc_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(numberIv.getContext(), com.prironor.jsjpcoach.R.drawable.asc_icon)));
            }
            // 0x16 is descTimeType, applyModel or a full invalidation. For example, if
            // descTimeType holds true, the value unboxes to true and mboundView4 gets desc_icon.
            if ((dirtyFlags & 0x16L) != 0) {

                    // read applyModel != null ? applyModel.descTimeType : null
                    applyModelDescTimeType = (((applyModel) != (null)) ? (applyModel.getDescTimeType()) : (null));
                    // Moves the slot 1 listener onto the current descTimeType field, or onto none
                    // when the model is null.
                    updateRegistration(1, applyModelDescTimeType);
                    // read applyModel.descTimeType.get()
                    applyModelDescTimeTypeGet = (((applyModelDescTimeType) != (null)) ? (applyModelDescTimeType.get()) : (null));
                    // read safeUnbox(applyModel.descTimeType.get())
                    javaLangBooleanTrueIfApplyModelDescTimeTypeGetElseJavaLangBooleanFalseBoxed = androidx.databinding.ViewDataBinding.safeUnbox(applyModelDescTimeTypeGet);
                    // read safeUnbox(applyModel.descTimeType.get())? true:false
                    javaLangBooleanTrueIfApplyModelDescTimeTypeGetElseJavaLangBooleanFalse = (((javaLangBooleanTrueIfApplyModelDescTimeTypeGetElseJavaLangBooleanFalseBoxed) ? (true) : (false)));
                if((dirtyFlags & 0x16L) != 0) {
                    if(javaLangBooleanTrueIfApplyModelDescTimeTypeGetElseJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read javaLangBooleanTrueIfApplyModelDescTimeTypeGetElseJavaLangBooleanFalse ? @drawable/desc_icon : @drawable/asc_icon
                    applyModelDescTimeTypeDrawable = ((javaLangBooleanTrueIfApplyModelDescTimeTypeGetElseJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), com.prironor.jsjpcoach.R.drawable.desc_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), com.prironor.jsjpcoach.R.drawable.asc_icon)));
            }
        }
        // Listeners only need setting after invalidateAll, because they are fixed objects that
        // look up mClick at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            // Slots 1 and 2 open the time selector, slots 3 and 4 toggle the time order, and slots
            // 5 and 6 toggle the number order.
            this.mboundView4.setOnClickListener(mCallback5);
            this.numberIv.setOnClickListener(mCallback6);
            this.numberTv.setOnClickListener(mCallback7);
            this.timeCheckIv.setOnClickListener(mCallback2);
            this.timeCheckRTv.setOnClickListener(mCallback3);
            this.timeTv.setOnClickListener(mCallback4);
        }
        // The same mask that computed the time drawable gates its use, so the drawable is never
        // applied while still null.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, applyModelDescTimeTypeDrawable);
        }
        // numberIv gets its background only when its own inputs changed; for a flag of false the
        // drawable is asc_icon.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.numberIv, applyModelDescNumberTypeDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClick fresh and does nothing while it is null, so a click before
        // setClick is dropped.
        switch(sourceId) {
            case 1: {
                boolean jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = false;
                com.prironor.jsjpcoach.ui.activity.ApplyTongjiActivity.ClickProxy click = mClick;

                jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = (click) != (null);
                if (jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull) {


                    // timeCheckIv and timeCheckRTv both lead to showSelectTime.
                    click.showSelectTime();
                }
                break;
            }
            case 2: {
                boolean jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = false;
                com.prironor.jsjpcoach.ui.activity.ApplyTongjiActivity.ClickProxy click = mClick;

                jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = (click) != (null);
                if (jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull) {


                    click.showSelectTime();
                }
                break;
            }
            case 3: {
                boolean jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = false;
                com.prironor.jsjpcoach.ui.activity.ApplyTongjiActivity.ClickProxy click = mClick;

                jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = (click) != (null);
                if (jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull) {


                    // timeTv and mboundView4 pass the clicked view to timeAscOrDesc.
                    click.timeAscOrDesc(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = false;
                com.prironor.jsjpcoach.ui.activity.ApplyTongjiActivity.ClickProxy click = mClick;

                jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = (click) != (null);
                if (jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull) {


                    click.timeAscOrDesc(callbackArg_0);
                }
                break;
            }
            case 5: {
                boolean jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = false;
                com.prironor.jsjpcoach.ui.activity.ApplyTongjiActivity.ClickProxy click = mClick;

                jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = (click) != (null);
                if (jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull) {


                    // numberIv and numberTv pass the clicked view to numberAscOrDesc.
                    click.numberAscOrDesc(callbackArg_0);
                }
                break;
            }
            case 6: {
                boolean jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = false;
                com.prironor.jsjpcoach.ui.activity.ApplyTongjiActivity.ClickProxy click = mClick;

                jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull = (click) != (null);
                if (jpCoachPhoneUiActivityApplyTongjiActivityClickProxyJavaLangObjectNull) {


                    click.numberAscOrDesc(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applyModel.descNumberType
        flag 1 (0x2L): applyModel.descTimeType
        flag 2 (0x4L): applyModel
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
