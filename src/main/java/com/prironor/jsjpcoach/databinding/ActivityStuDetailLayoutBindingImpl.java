/*
 * Binds a student detail screen to a StudentDetailModel. The constructor maps the inflated tree
 * into 23 slots, passes the id-bearing views to the superclass, keeps six tag-bound views itself,
 * and calls invalidateAll to schedule a first pass. Later changes come from setStuDetailModel or
 * from the three observable fields pressIndex, isOpenFlag and bmType, which executeBindings
 * registers on. Each change ORs a bit into mDirtyFlags under the object lock. executeBindings
 * takes and clears those bits, re-reads only the fields whose masks match, and pushes visibility,
 * info flags and the password icon to the views.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStuDetailLayoutBindingImpl extends
        ActivityStuDetailLayoutBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array. Slots 10 to 22 are views found by id.
     * Slots 0 to 9 are views found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped for this screen.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This id comes from the com.prironor.coach R class, while most other ids here come from
        // com.prironor.jsjpcoach.
        sViewsWithIds.put(com.prironor.coach.R.id.MyTopBarLayout, 10);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.topCl, 11);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.userAvaIv, 12);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.identityTitleTv, 13);
        sViewsWithIds.put(com.prironor.coach.R.id.view, 14);
        sViewsWithIds.put(com.prironor.coach.R.id.psdCl, 15);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.pswTitleTv, 16);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.pswValueTv, 17);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.openOrCloseIV, 18);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.userNameTv, 19);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.userPhoneTv, 20);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.sexIv, 21);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.viewPager, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, the image view that gets the open or closed password drawable from isOpenFlag.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Slots 3, 5, 7 and 9 each match one pressIndex value (numberOne to numberFour) and are
     * visible only for that value.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;

    /**
     * 23 is the slot count, 0 through 22, covering the highest index in sViewsWithIds.
     */
    public ActivityStuDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of local observable registrations: pressIndex at 0, isOpenFlag at 1 and
     * bmType at 2. These ids must match the updateRegistration calls and the onFieldChange switch.
     */
    private ActivityStuDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.prironor.jsjpcoach.widget.rview.RTextView) bindings[20]
            , (android.view.View) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[22]
            );
        // Clears the binding tag that mapBindings used to find each tag-bound view, so the tag is
        // free again.
        this.baseInfoTv.setTag(null);
        this.compareFaceResultTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.signResultTv.setTag(null);
        this.theoryResultTv.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on the same root
        // finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. Until that pass runs,
        // the views show only what the layout set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x10 instead of ORing it in. 0x10 is part of all three masks (0x19, 0x1a, 0x1c),
        // so the next pass recomputes every output.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 7 is the variable id this binding handles. It is also the id passed to notifyPropertyChanged
     * in setStuDetailModel. Any other id returns false and stores nothing, so callers can tell the
     * variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setStuDetailModel((com.prironor.jsjpcoach.ui.viewmodel.StudentDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. With a null model the next pass finds every field null: all four step views
     * go GONE, both result views go VISIBLE, and the icon falls back to close_psw_icon.
     */
    @Override
    public void setStuDetailModel(@Nullable com.prironor.jsjpcoach.ui.viewmodel.StudentDetailModel StuDetailModel) {
        this.mStuDetailModel = StuDetailModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new model re-reads all three fields and moves each
            // registration to the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding's own property 7, then schedules the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, which selects the field. The return is
     * true only when a dirty bit was set, and only then is a rebind requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStuDetailModelPressIndex((com.prironor.jsjpcoach.databinding.StringObservableField) object, fieldId);
            case 1 :
                return onChangeStuDetailModelIsOpenFlag((com.prironor.jsjpcoach.databinding.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeStuDetailModelBmType((com.prironor.jsjpcoach.databinding.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStuDetailModelPressIndex(com.prironor.jsjpcoach.databinding.StringObservableField StuDetailModelPressIndex, int fieldId) {
        // fieldId 0 is the whole-object change notification. Any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the pressIndex bit is set, so the next pass redoes the 0x19 work and
                    // leaves the drawable and bmType visibility alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStuDetailModelIsOpenFlag(com.prironor.jsjpcoach.databinding.BooleanObservableField StuDetailModelIsOpenFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the isOpenFlag bit is set, so the next pass recomputes only the
                    // password icon.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStuDetailModelBmType(com.prironor.jsjpcoach.databinding.StringObservableField StuDetailModelBmType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the bmType bit is set, so the next pass recomputes only the visibility
                    // of compareFaceResultTv and signResultTv.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's rebind pass. Every output starts at a default (null, false or 0), and
     * a view is written only when its mask matches the dirty bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setStuDetailModel cannot mix two models within
        // one pass.
        com.prironor.jsjpcoach.ui.viewmodel.StudentDetailModel stuDetailModel = mStuDetailModel;
        com.prironor.jsjpcoach.databinding.StringObservableField stuDetailModelPressIndex = null;
        java.lang.String stuDetailModelPressIndexGet = null;
        boolean stuDetailModelPressIndexNumberOne = false;
        boolean stuDetailModelPressIndexNumberTwo = false;
        boolean stuDetailModelPressIndexNumberThree = false;
        boolean stuDetailModelPressIndexNumberFour = false;
        int stuDetailModelPressIndexNumberOne8Int0 = 0;
        int stuDetailModelPressIndexNumberTwo8Int0 = 0;
        int stuDetailModelPressIndexNumberThree8Int0 = 0;
        int stuDetailModelPressIndexNumberFour8Int0 = 0;
        com.prironor.jsjpcoach.databinding.BooleanObservableField stuDetailModelIsOpenFlag = null;
        java.lang.Boolean stuDetailModelIsOpenFlagGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStuDetailModelIsOpenFlagGet = false;
        android.graphics.drawable.Drawable stuDetailModelIsOpenFlagDrawable = null;
        com.prironor.jsjpcoach.databinding.StringObservableField stuDetailModelBmType = null;
        java.lang.String stuDetailModelBmTypeGet = null;
        boolean stuDetailModelBmTypeNumberOneCompareFaceResultTv = false;
        boolean stuDetailModelBmTypeNumberOneSignResultTv = false;
        int compareFaceResultTvVisibility = 0;
        int signResultTvVisibility = 0;

        // 0x1f covers all five bits. With none set there is nothing to read and nothing to write.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is pressIndex, model or invalidate-all.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (stuDetailModel != null) {
                        // read stuDetailModel.pressIndex
                        stuDetailModelPressIndex = stuDetailModel.getPressIndex();
                    }
                    // Moves listener slot 0 to the current pressIndex field, dropping any earlier
                    // one. A null field leaves slot 0 without a listener.
                    updateRegistration(0, stuDetailModelPressIndex);

                    if (stuDetailModelPressIndex != null) {
                        // read stuDetailModel.pressIndex.get()
                        stuDetailModelPressIndexGet = stuDetailModelPressIndex.get();
                    }

                    // A null value leaves all four flags false, so all four step views end up
                    // GONE. Example: if the value equals the numberTwo string, only mboundView5
                    // becomes VISIBLE and 3, 7 and 9 become GONE. Each comparison reads the string
                    // through a different view's resources, but from the same app resources.
                    if (stuDetailModelPressIndexGet != null) {
                        // read stuDetailModel.pressIndex.equals(@string/numberTwo)
                        stuDetailModelPressIndexNumberTwo = stuDetailModelPressIndexGet.equals(mboundView5.getResources().getString(com.prironor.jsjpcoach.R.string.numberTwo));
                        // read stuDetailModel.pressIndex.equals(@string/numberOne)
                        stuDetailModelPressIndexNumberOne = stuDetailModelPressIndexGet.equals(mboundView3.getResources().getString(com.prironor.jsjpcoach.R.string.numberOne));
                        // read stuDetailModel.pressIndex.equals(@string/numberThree)
                        stuDetailModelPressIndexNumberThree = stuDetailModelPressIndexGet.equals(mboundView7.getResources().getString(com.prironor.jsjpcoach.R.string.numberThree));
                        // read stuDetailModel.pressIndex.equals(@string/numberFour)
                        stuDetailModelPressIndexNumberFour = stuDetailModelPressIndexGet.equals(mboundView9.getResources().getString(com.prironor.jsjpcoach.R.string.numberFour));
                    }
                // This block and the three below set bits on the local copy only. mDirtyFlags is
                // not affected, and nothing later in this method tests these high bits.
                if((dirtyFlags & 0x19L) != 0) {
                    if(stuDetailModelPressIndexNumberTwo) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(stuDetailModelPressIndexNumberOne) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(stuDetailModelPressIndexNumberThree) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // After these branches each flag becomes View.VISIBLE or View.GONE. Since the four
                // strings are compared with equals, at most one step view is visible, provided
                // those four strings differ.
                if((dirtyFlags & 0x19L) != 0) {
                    if(stuDetailModelPressIndexNumberFour) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read stuDetailModel.pressIndex.equals(@string/numberTwo) ? View.VISIBLE : View.GONE
                    stuDetailModelPressIndexNumberTwo8Int0 = ((stuDetailModelPressIndexNumberTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read stuDetailModel.pressIndex.equals(@string/numberOne) ? View.VISIBLE : View.GONE
                    stuDetailModelPressIndexNumberOne8Int0 = ((stuDetailModelPressIndexNumberOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read stuDetailModel.pressIndex.equals(@string/numberThree) ? View.VISIBLE : View.GONE
                    stuDetailModelPressIndexNumberThree8Int0 = ((stuDetailModelPressIndexNumberThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read stuDetailModel.pressIndex.equals(@string/numberFour) ? View.VISIBLE : View.GONE
                    stuDetailModelPressIndexNumberFour8Int0 = ((stuDetailModelPressIndexNumberFour) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x1a is isOpenFlag, model or invalidate-all.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (stuDetailModel != null) {
                        // read stuDetailModel.isOpenFlag
                        stuDetailModelIsOpenFlag = stuDetailModel.isOpenFlag();
                    }
                    // Moves listener slot 1 to the current isOpenFlag field.
                    updateRegistration(1, stuDetailModelIsOpenFlag);

                    // read stuDetailModel.isOpenFlag.get()
                    stuDetailModelIsOpenFlagGet = (stuDetailModelIsOpenFlag != null) ? stuDetailModelIsOpenFlag.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(stuDetailModel.isOpenFlag.get())
                    androidxDatabindingViewDataBindingSafeUnboxStuDetailModelIsOpenFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(stuDetailModelIsOpenFlagGet);
                // safeUnbox turns a null Boolean into false. So a missing model, field or value
                // picks close_psw_icon, and only true picks open_psw_icon.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxStuDetailModelIsOpenFlagGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(stuDetailModel.isOpenFlag.get()) ? @drawable/open_psw_icon : @drawable/close_psw_icon
                    stuDetailModelIsOpenFlagDrawable = ((androidxDatabindingViewDataBindingSafeUnboxStuDetailModelIsOpenFlagGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.prironor.jsjpcoach.R.drawable.open_psw_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.prironor.jsjpcoach.R.drawable.close_psw_icon)));
            }

            // 0x1c is bmType, model or invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (stuDetailModel != null) {
                        // read stuDetailModel.bmType
                        stuDetailModelBmType = stuDetailModel.getBmType();
                    }
                    // Moves listener slot 2 to the current bmType field.
                    updateRegistration(2, stuDetailModelBmType);

                    if (stuDetailModelBmType != null) {
                        // read stuDetailModel.bmType.get()
                        stuDetailModelBmTypeGet = stuDetailModelBmType.get();
                    }

                    // Both flags compare the same bmType value to numberOne. This logic is the
                    // reverse of pressIndex: a match hides the result view, while null or any
                    // other value keeps it VISIBLE.
                    if (stuDetailModelBmTypeGet != null) {
                        // read stuDetailModel.bmType.equals(@string/numberOne)
                        stuDetailModelBmTypeNumberOneCompareFaceResultTv = stuDetailModelBmTypeGet.equals(compareFaceResultTv.getResources().getString(com.prironor.jsjpcoach.R.string.numberOne));
                        stuDetailModelBmTypeNumberOneSignResultTv = stuDetailModelBmTypeGet.equals(signResultTv.getResources().getString(com.prironor.jsjpcoach.R.string.numberOne));
                    }
                // The bits are set on the local copy only, as in the pressIndex block.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(stuDetailModelBmTypeNumberOneCompareFaceResultTv) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(stuDetailModelBmTypeNumberOneSignResultTv) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read stuDetailModel.bmType.equals(@string/numberOne) ? View.GONE : View.VISIBLE
                    compareFaceResultTvVisibility = ((stuDetailModelBmTypeNumberOneCompareFaceResultTv) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // signResultTv follows the same rule as compareFaceResultTv: GONE when bmType
                    // equals numberOne, otherwise VISIBLE.
                    signResultTvVisibility = ((stuDetailModelBmTypeNumberOneSignResultTv) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Applies the pressIndex outputs. The raw string, which may be null, goes to
        // CustomBindAdapter.changeInfoFlag for each of the four result text views.
        if ((dirtyFlags & 0x19L) != 0) {

            // compareFaceResultTv is written here by pressIndex and again below by bmType, so both
            // fields affect this one view.
            com.prironor.jsjpcoach.databinding.CustomBindAdapter.changeInfoFlag(this.baseInfoTv, stuDetailModelPressIndexGet);
            com.prironor.jsjpcoach.databinding.CustomBindAdapter.changeInfoFlag(this.compareFaceResultTv, stuDetailModelPressIndexGet);
            // The four step views use the VISIBLE or GONE values worked out above.
            this.mboundView3.setVisibility(stuDetailModelPressIndexNumberOne8Int0);
            this.mboundView5.setVisibility(stuDetailModelPressIndexNumberTwo8Int0);
            this.mboundView7.setVisibility(stuDetailModelPressIndexNumberThree8Int0);
            this.mboundView9.setVisibility(stuDetailModelPressIndexNumberFour8Int0);
            // signResultTv and theoryResultTv get the same pressIndex string as baseInfoTv.
            com.prironor.jsjpcoach.databinding.CustomBindAdapter.changeInfoFlag(this.signResultTv, stuDetailModelPressIndexGet);
            com.prironor.jsjpcoach.databinding.CustomBindAdapter.changeInfoFlag(this.theoryResultTv, stuDetailModelPressIndexGet);
        }
        // Runs only on bmType, model or invalidate-all. A pressIndex-only change leaves these
        // visibilities untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.compareFaceResultTv.setVisibility(compareFaceResultTvVisibility);
            this.signResultTv.setVisibility(signResultTvVisibility);
        }
        // The icon is set only when isOpenFlag, the model or invalidate-all is dirty.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, stuDetailModelIsOpenFlagDrawable);
        }
    }
    // dirty flag
    // 0x1: pressIndex, 0x2: isOpenFlag, 0x4: bmType, 0x8: stuDetailModel, 0x10: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
