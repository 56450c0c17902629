/*
 * Binds a student detail screen's views to a StuPersonalModel and a click proxy from
 * StudentInfoDetailFragment, using two included title bars. Setters and observable-field callbacks
 * only OR bits into mDirtyFlags and request a rebind; executeBindings later snapshots those bits
 * and updates just the views whose inputs changed. The model's title and isShow feed the first
 * title bar, while title2, isShow2 and the click proxy feed the second. The model's bmType string,
 * compared against the numberOne string resource, decides whether the second title bar and eleven
 * subject rows are shown or gone. Bit map: 0x1 isShow2, 0x2 and 0x8 the second and first includes,
 * 0x4 title2, 0x10 isShow, 0x20 title, 0x40 bmType, 0x80 click, 0x100 model, 0x200 full
 * invalidate.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.ui.fragment.StudentInfoDetailFragment;
import com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel;

public class FrgStuInfoDetailLayoutBindingImpl extends FrgStuInfoDetailLayoutBinding {

    /**
     * Describes the two title-bar includes nested under view slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 49 is the total slot count, the same number passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // Both includes use include_title_layout and land in slots 13 and 14, which the
        // constructor casts to IncludeTitleLayoutBinding and hands to the superclass in that
        // order.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_layout", "include_title_layout"},
            new int[] {13, 14},
            new int[] {com.prironor.jsjpcoach.R.layout.include_title_layout,
                com.prironor.jsjpcoach.R.layout.include_title_layout});
        // Maps view ids to slots 15 through 48; the slots below 13 hold the root, the container
        // and the rows whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.identityTypeRl, 15);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.identityTypeTv, 16);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.identityNumberRl, 17);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.identityNumberTv, 18);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.sourcePeopleRl, 19);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.sourcePeopleTv, 20);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.nationRl, 21);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.nationTv, 22);
        sViewsWithIds.put(com.prironor.coach.R.id.areaRl, 23);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.areaTv, 24);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.qxRl, 25);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.qxTv, 26);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.addressRl, 27);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.addressTv, 28);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.pxcxRl, 29);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.pxcxTv, 30);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.isActiveRl, 31);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.isActiveTv, 32);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.isBeianTimeRl, 33);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.isBeianTimeTv, 34);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.belongOrganizeRl, 35);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.belongOrganizeTv, 36);
        sViewsWithIds.put(com.prironor.coach.R.id.view, 37);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.subjectOneTimeTv, 38);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.subjectTwoTimeTv, 39);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.subjectThreeTimeTv, 40);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.subjectFourTimeTv, 41);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.subjectOneHaveTv, 42);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.subjectTwoHaveTv, 43);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.subjectThreeHaveTv, 44);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.subjectFourHaveTv, 45);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.subjectTwoMilesTv, 46);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.subjectThreeMilesTv, 47);
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.subjectTotalMilesTv, 48);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 1, the container that hosts both title includes; mboundView0 above is the root
     * ScrollView in slot 0, and neither is passed to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Pending-change bits; starts with every bit set, though the constructor's invalidateAll
     * replaces that with just 0x200 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 49-slot array using sIncludes and sViewsWithIds,
     * which the private constructor then unpacks.
     */
    public FrgStuInfoDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FrgStuInfoDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local observable slots, ids 0 to 6, matching the cases in
        // onFieldChange; each cast assumes the layout puts that view type in that exact slot, so a
        // layout change needs matching edits here and in the static tables.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding) bindings[13]
            , (com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding) bindings[14]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.view.View) bindings[37]
            );
        // Links each included title binding to this one as its container before the first rebind
        // is requested.
        setContainedBinding(this.includeLayout1);
        setContainedBinding(this.includeLayout2);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // These tags only served to locate the views during mapping, so they are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.subjectFourHaveTimeRl.setTag(null);
        this.subjectFourTimeRl.setTag(null);
        this.subjectOneHaveTimeRl.setTag(null);
        this.subjectOneTimeRl.setTag(null);
        this.subjectThreeHaveTimeRl.setTag(null);
        this.subjectThreeMilesRl.setTag(null);
        this.subjectThreeTimeRl.setTag(null);
        this.subjectTotalMilesRl.setTag(null);
        this.subjectTwoHaveTimeRl.setTag(null);
        this.subjectTwoMilesRl.setTag(null);
        this.subjectTwoTimeRl.setTag(null);
        // Stores this binding on the root view so later bind(view) calls can find it.
        setRootTag(root);
        // Queues the first full bind; nothing from the model is shown until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x200 alone satisfies every mask tested in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x200L;
        }
        // The includes are invalidated too, since their own state is not covered by this binding's
        // bits.
        includeLayout1.invalidateAll();
        includeLayout2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first, then each include, returning true at the first pending
        // change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayout1.hasPendingBindings()) {
            return true;
        }
        if (includeLayout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 5 are the ones this class passes to notifyPropertyChanged for click and model;
        // any other id returns false so callers know the variable has no slot here.
        boolean variableSet = true;
        if (2 == variableId) {
            setClick((StudentInfoDetailFragment.ClickProxy) variable);
        }
        else if (5 == variableId) {
            setModel((StuPersonalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable StudentInfoDetailFragment.ClickProxy Click) {
        // Assigned before bit 0x80 is set so the next executeBindings reads the new proxy; 0x80
        // lies outside mask 0x375, so a click change alone skips all model reads and only reaches
        // the second title bar.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding's click property hear the change; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable StuPersonalModel Model) {
        // Bit 0x100 is part of every model mask, so a new model re-reads isShow, title, isShow2,
        // title2 and bmType and re-registers listeners on the new fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout1.setLifecycleOwner(lifecycleOwner);
        includeLayout2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a watched object was registered under; each case ORs one bit so
        // the next bind refreshes only what depends on it, and unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsShow2((BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeIncludeLayout2((com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeModelTitle2((StringObservableField) object, fieldId);
            case 3 :
                return onChangeIncludeLayout1((com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding) object, fieldId);
            case 4 :
                return onChangeModelIsShow((BooleanObservableField) object, fieldId);
            case 5 :
                return onChangeModelTitle((StringObservableField) object, fieldId);
            case 6 :
                return onChangeModelBmType((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsShow2(BooleanObservableField ModelIsShow2, int fieldId) {
        // Only fieldId 0 marks the bit; any other property id is ignored and returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayout2(com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding IncludeLayout2, int fieldId) {
        // Bit 0x2 is tested by no mask in executeBindings, so a bind triggered by it only runs
        // executeBindingsOn for the includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle2(StringObservableField ModelTitle2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayout1(com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBinding IncludeLayout1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsShow(BooleanObservableField ModelIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(StringObservableField ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBmType(StringObservableField ModelBmType, int fieldId) {
        // Bit 0x40 is the one that recomputes all twelve visibilities, so any bmType change
        // re-evaluates every row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change landing mid-bind sets fresh bits for the
        // next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so a concurrent setter cannot swap model or click halfway through
        // the bind.
        StudentInfoDetailFragment.ClickProxy click = mClick;
        StuPersonalModel model = mModel;
        // Field locals start null, so with no model each include is handed null and each row is
        // shown.
        BooleanObservableField modelIsShow2 = null;
        StringObservableField modelTitle2 = null;
        BooleanObservableField modelIsShow = null;
        StringObservableField modelTitle = null;
        StringObservableField modelBmType = null;
        String modelBmTypeGet = null;
        int includeLayout2Visibility = 0;
        int subjectFourHaveTimeRlVisibility = 0;
        int subjectFourTimeRlVisibility = 0;
        int subjectOneHaveTimeRlVisibility = 0;
        int subjectOneTimeRlVisibility = 0;
        int subjectThreeHaveTimeRlVisibility = 0;
        int subjectThreeMilesRlVisibility = 0;
        int subjectThreeTimeRlVisibility = 0;
        int subjectTotalMilesRlVisibility = 0;
        int subjectTwoHaveTimeRlVisibility = 0;
        int subjectTwoMilesRlVisibility = 0;
        int subjectTwoTimeRlVisibility = 0;

        // 0x375 is the union of every model-derived bit with 0x100 and 0x200; for example setModel
        // leaves 0x100, which passes this test and each inner mask, so all five fields are
        // re-read.
        if ((dirtyFlags & 0x375L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                    if (model != null) {
                        // read model.isShow2
                        modelIsShow2 = model.isShow2();
                    }
                    // Registering under slot 0 ties later changes of this field to
                    // onChangeModelIsShow2; it runs even when the field is null, so a field from a
                    // previous model stops being watched.
                    updateRegistration(0, modelIsShow2);
                    if (modelIsShow2 != null) {
                        modelIsShow2.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (model != null) {
                        // read model.title2
                        modelTitle2 = model.getTitle2();
                    }
                    // Slot 2 maps to onChangeModelTitle2, and below slot 4 maps to isShow, 5 to
                    // title and 6 to bmType, matching the onFieldChange cases.
                    updateRegistration(2, modelTitle2);
                    if (modelTitle2 != null) {
                        modelTitle2.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (model != null) {
                        // read model.isShow
                        modelIsShow = model.isShow();
                    }
                    updateRegistration(4, modelIsShow);
                    if (modelIsShow != null) {
                        modelIsShow.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(5, modelTitle);
                    if (modelTitle != null) {
                        modelTitle.get();
                    }
            }
            // Bit 0x40, a new model or a full invalidate forces bmType to be re-read and the
            // twelve visibilities recomputed.
            if ((dirtyFlags & 0x340L) != 0) {
                    if (model != null) {
                        // read model.bmType
                        modelBmType = model.getBmType();
                    }
                    updateRegistration(6, modelBmType);
                    // A null model or a null bmType field leaves modelBmTypeGet null.
                    if (modelBmType != null) {
                        // read model.bmType.get()
                        modelBmTypeGet = modelBmType.get();
                    }
                    // Twelve flags, one per view whose visibility follows bmType; all start false.
                    boolean rootEqualsNumberOne = false;
                    boolean subjectFourHaveTimeRlEqualsNumberOne = false;
                    boolean subjectOneHaveTimeRlEqualsNumberOne = false;
                    boolean subjectTwoTimeRlEqualsNumberOne = false;
                    boolean subjectTotalMilesRlEqualsNumberOne = false;
                    boolean subjectTwoMilesRlEqualsNumberOne = false;
                    boolean subjectThreeHaveTimeRlEqualsNumberOne = false;
                    boolean subjectFourTimeRlEqualsNumberOne = false;
                    boolean subjectThreeMilesRlEqualsNumberOne = false;
                    boolean subjectTwoHaveTimeRlEqualsNumberOne = false;
                    boolean subjectThreeTimeRlEqualsNumberOne = false;
                    boolean subjectOneTimeRlEqualsNumberOne = false;
                    // With a null bmType value every flag stays false, so all rows and the second
                    // title bar stay visible; a bmType equal to numberOne makes all twelve flags
                    // true.
                    if (modelBmTypeGet != null) {
                        rootEqualsNumberOne = modelBmTypeGet.equals(getRoot().getResources().getString(R.string.numberOne));
                        subjectFourHaveTimeRlEqualsNumberOne = modelBmTypeGet.equals(subjectFourHaveTimeRl.getResources().getString(R.string.numberOne));
                        subjectOneHaveTimeRlEqualsNumberOne = modelBmTypeGet.equals(subjectOneHaveTimeRl.getResources().getString(R.string.numberOne));
                        subjectTwoTimeRlEqualsNumberOne = modelBmTypeGet.equals(subjectTwoTimeRl.getResources().getString(R.string.numberOne));
                        subjectTotalMilesRlEqualsNumberOne = modelBmTypeGet.equals(subjectTotalMilesRl.getResources().getString(R.string.numberOne));
                        subjectTwoMilesRlEqualsNumberOne = modelBmTypeGet.equals(subjectTwoMilesRl.getResources().getString(R.string.numberOne));
                        subjectThreeHaveTimeRlEqualsNumberOne = modelBmTypeGet.equals(subjectThreeHaveTimeRl.getResources().getString(R.string.numberOne));
                        subjectFourTimeRlEqualsNumberOne = modelBmTypeGet.equals(subjectFourTimeRl.getResources().getString(R.string.numberOne));
                        subjectThreeMilesRlEqualsNumberOne = modelBmTypeGet.equals(subjectThreeMilesRl.getResources().getString(R.string.numberOne));
                        subjectTwoHaveTimeRlEqualsNumberOne = modelBmTypeGet.equals(subjectTwoHaveTimeRl.getResources().getString(R.string.numberOne));
                        subjectThreeTimeRlEqualsNumberOne = modelBmTypeGet.equals(subjectThreeTimeRl.getResources().getString(R.string.numberOne));
                        subjectOneTimeRlEqualsNumberOne = modelBmTypeGet.equals(subjectOneTimeRl.getResources().getString(R.string.numberOne));
                    }
                    // Each outcome marks one of a pair of branch bits from 0x400 up to
                    // 0x200000000; they live only in this local copy and never reach mDirtyFlags.
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= rootEqualsNumberOne ? 0x20000000L : 0x10000000L;
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= subjectFourHaveTimeRlEqualsNumberOne ? 0x8000L : 0x4000L;
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= subjectOneHaveTimeRlEqualsNumberOne ? 0x80000000L : 0x40000000L;
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= subjectTwoTimeRlEqualsNumberOne ? 0x2000000L : 0x1000000L;
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= subjectTotalMilesRlEqualsNumberOne ? 0x80000L : 0x40000L;
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= subjectTwoMilesRlEqualsNumberOne ? 0x2000L : 0x1000L;
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= subjectThreeHaveTimeRlEqualsNumberOne ? 0x200000000L : 0x100000000L;
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= subjectFourTimeRlEqualsNumberOne ? 0x800000L : 0x400000L;
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= subjectThreeMilesRlEqualsNumberOne ? 0x20000L : 0x10000L;
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= subjectTwoHaveTimeRlEqualsNumberOne ? 0x8000000L : 0x4000000L;
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= subjectThreeTimeRlEqualsNumberOne ? 0x800L : 0x400L;
                    }
                    if ((dirtyFlags & 0x340L) != 0) {
                        dirtyFlags |= subjectOneTimeRlEqualsNumberOne ? 0x200000L : 0x100000L;
                    }
                    // the rows are hidden when bmType equals numberOne
                    includeLayout2Visibility = rootEqualsNumberOne ? View.GONE : View.VISIBLE;
                    subjectFourHaveTimeRlVisibility = subjectFourHaveTimeRlEqualsNumberOne ? View.GONE : View.VISIBLE;
                    subjectOneHaveTimeRlVisibility = subjectOneHaveTimeRlEqualsNumberOne ? View.GONE : View.VISIBLE;
                    subjectTwoTimeRlVisibility = subjectTwoTimeRlEqualsNumberOne ? View.GONE : View.VISIBLE;
                    subjectTotalMilesRlVisibility = subjectTotalMilesRlEqualsNumberOne ? View.GONE : View.VISIBLE;
                    subjectTwoMilesRlVisibility = subjectTwoMilesRlEqualsNumberOne ? View.GONE : View.VISIBLE;
                    subjectThreeHaveTimeRlVisibility = subjectThreeHaveTimeRlEqualsNumberOne ? View.GONE : View.VISIBLE;
                    subjectFourTimeRlVisibility = subjectFourTimeRlEqualsNumberOne ? View.GONE : View.VISIBLE;
                    subjectOneTimeRlVisibility = subjectOneTimeRlEqualsNumberOne ? View.GONE : View.VISIBLE;
                    subjectThreeMilesRlVisibility = subjectThreeMilesRlEqualsNumberOne ? View.GONE : View.VISIBLE;
                    subjectTwoHaveTimeRlVisibility = subjectTwoHaveTimeRlEqualsNumberOne ? View.GONE : View.VISIBLE;
                    subjectThreeTimeRlVisibility = subjectThreeTimeRlEqualsNumberOne ? View.GONE : View.VISIBLE;
            }
        }
        // The observable fields themselves, not their values, are passed to the includes, so each
        // title bar can watch them directly.
        if ((dirtyFlags & 0x320L) != 0) {
            this.includeLayout1.setTitleStr(modelTitle);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.includeLayout1.setIsShow(modelIsShow);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The second title bar is hidden through its root view's visibility, together with the
            // eleven subject rows.
            this.includeLayout2.getRoot().setVisibility(includeLayout2Visibility);
            this.subjectFourHaveTimeRl.setVisibility(subjectFourHaveTimeRlVisibility);
            this.subjectFourTimeRl.setVisibility(subjectFourTimeRlVisibility);
            this.subjectOneHaveTimeRl.setVisibility(subjectOneHaveTimeRlVisibility);
            this.subjectOneTimeRl.setVisibility(subjectOneTimeRlVisibility);
            this.subjectThreeHaveTimeRl.setVisibility(subjectThreeHaveTimeRlVisibility);
            this.subjectThreeMilesRl.setVisibility(subjectThreeMilesRlVisibility);
            this.subjectThreeTimeRl.setVisibility(subjectThreeTimeRlVisibility);
            this.subjectTotalMilesRl.setVisibility(subjectTotalMilesRlVisibility);
            this.subjectTwoHaveTimeRl.setVisibility(subjectTwoHaveTimeRlVisibility);
            this.subjectTwoMilesRl.setVisibility(subjectTwoMilesRlVisibility);
            this.subjectTwoTimeRl.setVisibility(subjectTwoTimeRlVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.includeLayout2.setTitleStr(modelTitle2);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.includeLayout2.setIsShow(modelIsShow2);
        }
        // 0x280 is click or full invalidate; a model change alone does not resend the proxy.
        if ((dirtyFlags & 0x280L) != 0) {
            this.includeLayout2.setClickProxy(click);
        }
        // Runs the pending bindings of both includes now, so the values just passed reach their
        // views during this pass.
        executeBindingsOn(includeLayout1);
        executeBindingsOn(includeLayout2);
    }
}
