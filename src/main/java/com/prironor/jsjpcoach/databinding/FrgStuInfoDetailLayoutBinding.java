/*
 * Declares the typed binding for the student info detail layout. Each shown field pairs a
 * RelativeLayout row with the AppCompatTextView that holds its value, and there are also two
 * included title layouts and one plain View. A subclass passes all of these in through the
 * constructor, which stores them in final fields, so they never change afterwards. Two bindable
 * variables, a StuPersonalModel and a StudentInfoDetailFragment.ClickProxy, are set through
 * abstract setters and read back through plain getters. Static inflate and bind methods build an
 * instance from R.layout.frg_stu_info_detail_layout, either from a new inflation or from a view
 * that already exists.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.ui.fragment.StudentInfoDetailFragment;
import com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel;

/**
 * The casts in the inflate and bind methods narrow a generic ViewDataBinding result to this type.
 */
@SuppressWarnings("unchecked")
public abstract class FrgStuInfoDetailLayoutBinding extends ViewDataBinding {

    /**
     * Most fields below come in pairs, an Rl row container and a Tv value text. Both are final and
     * set once, in the constructor.
     */
    @NonNull
    public final RelativeLayout addressRl;

    @NonNull
    public final AppCompatTextView addressTv;

    @NonNull
    public final RelativeLayout areaRl;

    @NonNull
    public final AppCompatTextView areaTv;

    @NonNull
    public final RelativeLayout belongOrganizeRl;

    @NonNull
    public final AppCompatTextView belongOrganizeTv;

    @NonNull
    public final RelativeLayout identityNumberRl;

    @NonNull
    public final AppCompatTextView identityNumberTv;

    @NonNull
    public final RelativeLayout identityTypeRl;

    @NonNull
    public final AppCompatTextView identityTypeTv;

    /**
     * Holds the binding of an included layout rather than a raw view, so the views inside the
     * title are reached through this object.
     */
    @NonNull
    public final IncludeTitleLayoutBinding includeLayout1;

    /**
     * A second instance of the same title binding type, for another include of that layout.
     */
    @NonNull
    public final IncludeTitleLayoutBinding includeLayout2;

    @NonNull
    public final RelativeLayout isActiveRl;

    @NonNull
    public final AppCompatTextView isActiveTv;

    @NonNull
    public final RelativeLayout isBeianTimeRl;

    @NonNull
    public final AppCompatTextView isBeianTimeTv;

    @NonNull
    public final RelativeLayout nationRl;

    @NonNull
    public final AppCompatTextView nationTv;

    @NonNull
    public final RelativeLayout pxcxRl;

    @NonNull
    public final AppCompatTextView pxcxTv;

    @NonNull
    public final RelativeLayout qxRl;

    @NonNull
    public final AppCompatTextView qxTv;

    @NonNull
    public final RelativeLayout sourcePeopleRl;

    @NonNull
    public final AppCompatTextView sourcePeopleTv;

    @NonNull
    public final RelativeLayout subjectFourHaveTimeRl;

    @NonNull
    public final AppCompatTextView subjectFourHaveTv;

    @NonNull
    public final RelativeLayout subjectFourTimeRl;

    @NonNull
    public final AppCompatTextView subjectFourTimeTv;

    @NonNull
    public final RelativeLayout subjectOneHaveTimeRl;

    @NonNull
    public final AppCompatTextView subjectOneHaveTv;

    @NonNull
    public final RelativeLayout subjectOneTimeRl;

    @NonNull
    public final AppCompatTextView subjectOneTimeTv;

    @NonNull
    public final RelativeLayout subjectThreeHaveTimeRl;

    @NonNull
    public final AppCompatTextView subjectThreeHaveTv;

    @NonNull
    public final RelativeLayout subjectThreeMilesRl;

    @NonNull
    public final AppCompatTextView subjectThreeMilesTv;

    @NonNull
    public final RelativeLayout subjectThreeTimeRl;

    @NonNull
    public final AppCompatTextView subjectThreeTimeTv;

    @NonNull
    public final RelativeLayout subjectTotalMilesRl;

    @NonNull
    public final AppCompatTextView subjectTotalMilesTv;

    @NonNull
    public final RelativeLayout subjectTwoHaveTimeRl;

    @NonNull
    public final AppCompatTextView subjectTwoHaveTv;

    @NonNull
    public final RelativeLayout subjectTwoMilesRl;

    @NonNull
    public final AppCompatTextView subjectTwoMilesTv;

    @NonNull
    public final RelativeLayout subjectTwoTimeRl;

    @NonNull
    public final AppCompatTextView subjectTwoTimeTv;

    /**
     * Typed only as View, so callers must cast it to reach any more specific API.
     */
    @NonNull
    public final View view;

    /**
     * Written only through the abstract setModel; until it is set, getModel returns null.
     */
    @Bindable
    protected StuPersonalModel mModel;

    /**
     * Holds the click handler object for the layout. It stays null until setClick runs.
     */
    @Bindable
    protected StudentInfoDetailFragment.ClickProxy mClick;

    /**
     * The parameters are stored in the same order they are declared, so the subclass must pass its
     * views in exactly this order. Swapping two views of the same type would still compile but
     * would bind the wrong views.
     */
    protected FrgStuInfoDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout addressRl, AppCompatTextView addressTv, RelativeLayout areaRl,
        AppCompatTextView areaTv, RelativeLayout belongOrganizeRl, AppCompatTextView belongOrganizeTv,
        RelativeLayout identityNumberRl, AppCompatTextView identityNumberTv,
        RelativeLayout identityTypeRl, AppCompatTextView identityTypeTv,
        IncludeTitleLayoutBinding includeLayout1, IncludeTitleLayoutBinding includeLayout2,
        RelativeLayout isActiveRl, AppCompatTextView isActiveTv, RelativeLayout isBeianTimeRl,
        AppCompatTextView isBeianTimeTv, RelativeLayout nationRl, AppCompatTextView nationTv,
        RelativeLayout pxcxRl, AppCompatTextView pxcxTv, RelativeLayout qxRl,
        AppCompatTextView qxTv, RelativeLayout sourcePeopleRl, AppCompatTextView sourcePeopleTv,
        RelativeLayout subjectFourHaveTimeRl, AppCompatTextView subjectFourHaveTv,
        RelativeLayout subjectFourTimeRl, AppCompatTextView subjectFourTimeTv,
        RelativeLayout subjectOneHaveTimeRl, AppCompatTextView subjectOneHaveTv,
        RelativeLayout subjectOneTimeRl, AppCompatTextView subjectOneTimeTv,
        RelativeLayout subjectThreeHaveTimeRl, AppCompatTextView subjectThreeHaveTv,
        RelativeLayout subjectThreeMilesRl, AppCompatTextView subjectThreeMilesTv,
        RelativeLayout subjectThreeTimeRl, AppCompatTextView subjectThreeTimeTv,
        RelativeLayout subjectTotalMilesRl, AppCompatTextView subjectTotalMilesTv,
        RelativeLayout subjectTwoHaveTimeRl, AppCompatTextView subjectTwoHaveTv,
        RelativeLayout subjectTwoMilesRl, AppCompatTextView subjectTwoMilesTv,
        RelativeLayout subjectTwoTimeRl, AppCompatTextView subjectTwoTimeTv, View view) {
        // _localFieldCount tells the base class how many observable fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressRl = addressRl;
        this.addressTv = addressTv;
        this.areaRl = areaRl;
        this.areaTv = areaTv;
        this.belongOrganizeRl = belongOrganizeRl;
        this.belongOrganizeTv = belongOrganizeTv;
        this.identityNumberRl = identityNumberRl;
        this.identityNumberTv = identityNumberTv;
        this.identityTypeRl = identityTypeRl;
        this.identityTypeTv = identityTypeTv;
        this.includeLayout1 = includeLayout1;
        this.includeLayout2 = includeLayout2;
        this.isActiveRl = isActiveRl;
        this.isActiveTv = isActiveTv;
        this.isBeianTimeRl = isBeianTimeRl;
        this.isBeianTimeTv = isBeianTimeTv;
        this.nationRl = nationRl;
        this.nationTv = nationTv;
        this.pxcxRl = pxcxRl;
        this.pxcxTv = pxcxTv;
        this.qxRl = qxRl;
        this.qxTv = qxTv;
        this.sourcePeopleRl = sourcePeopleRl;
        this.sourcePeopleTv = sourcePeopleTv;
        this.subjectFourHaveTimeRl = subjectFourHaveTimeRl;
        this.subjectFourHaveTv = subjectFourHaveTv;
        this.subjectFourTimeRl = subjectFourTimeRl;
        this.subjectFourTimeTv = subjectFourTimeTv;
        this.subjectOneHaveTimeRl = subjectOneHaveTimeRl;
        this.subjectOneHaveTv = subjectOneHaveTv;
        this.subjectOneTimeRl = subjectOneTimeRl;
        this.subjectOneTimeTv = subjectOneTimeTv;
        this.subjectThreeHaveTimeRl = subjectThreeHaveTimeRl;
        this.subjectThreeHaveTv = subjectThreeHaveTv;
        this.subjectThreeMilesRl = subjectThreeMilesRl;
        this.subjectThreeMilesTv = subjectThreeMilesTv;
        this.subjectThreeTimeRl = subjectThreeTimeRl;
        this.subjectThreeTimeTv = subjectThreeTimeTv;
        this.subjectTotalMilesRl = subjectTotalMilesRl;
        this.subjectTotalMilesTv = subjectTotalMilesTv;
        this.subjectTwoHaveTimeRl = subjectTwoHaveTimeRl;
        this.subjectTwoHaveTv = subjectTwoHaveTv;
        this.subjectTwoMilesRl = subjectTwoMilesRl;
        this.subjectTwoMilesTv = subjectTwoMilesTv;
        this.subjectTwoTimeRl = subjectTwoTimeRl;
        this.subjectTwoTimeTv = subjectTwoTimeTv;
        this.view = view;
    }

    /**
     * Abstract, so how the model is stored and a rebind is triggered is up to the concrete
     * subclass.
     */
    public abstract void setModel(@Nullable StuPersonalModel model);

    @Nullable
    public StuPersonalModel getModel() {
        return mModel;
    }

    /**
     * Abstract for the same reason as setModel; getClick only reads the field.
     */
    public abstract void setClick(@Nullable StudentInfoDetailFragment.ClickProxy click);

    @Nullable
    public StudentInfoDetailFragment.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Uses the app-wide default component from DataBindingUtil and delegates to the overload that
     * takes a component.
     */
    @NonNull
    public static FrgStuInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgStuInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and builds the binding for it.
        // attachToRoot has the usual LayoutInflater meaning.
        return (FrgStuInfoDetailLayoutBinding)ViewDataBinding.<FrgStuInfoDetailLayoutBinding>inflateInternal(inflater, R.layout.frg_stu_info_detail_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FrgStuInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached binding with the default component, which suits callers that add
        // the root view themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgStuInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root view is not attached to anything, and the layout
        // params of the layout's root element are not applied.
        return (FrgStuInfoDetailLayoutBinding)ViewDataBinding.<FrgStuInfoDetailLayoutBinding>inflateInternal(inflater, R.layout.frg_stu_info_detail_layout, null, false, component);
    }
    @NonNull
    public static FrgStuInfoDetailLayoutBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, instead of inflating a new one,
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgStuInfoDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the base class build the matching binding for the given view.
        return (FrgStuInfoDetailLayoutBinding)bind(component, view, R.layout.frg_stu_info_detail_layout);
    }
}
