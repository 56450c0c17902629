/*
 * Gives typed access to the views of the activity_stu_detail_layout layout and holds one bindable
 * StudentDetailModel, stuDetailModel. Seventeen views are exposed as final fields, among them
 * several result text views, a ViewPager2 and a plain View field named view. Instances come from
 * the inflate overloads or from bind, and all of them resolve through ViewDataBinding with this
 * layout's resource id. The model is set through the abstract setStuDetailModel, and
 * getStuDetailModel returns whatever an implementation of that setter has stored in
 * mStuDetailModel.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.ui.viewmodel.StudentDetailModel;
import com.prironor.jsjpcoach.widget.rview.RTextView;

/**
 * Abstract because the model setter and the rebinding logic are left to a subclass; this type
 * fixes only the fields and the entry points.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityStuDetailLayoutBinding extends ViewDataBinding {
  /**
   * Typed only as View, so code that needs a specific top bar type must cast it.
   */
  @NonNull
  public final View MyTopBarLayout;

  @NonNull
  public final AppCompatTextView baseInfoTv;

  @NonNull
  public final AppCompatTextView compareFaceResultTv;

  @NonNull
  public final AppCompatTextView identityTitleTv;

  @NonNull
  public final FrameLayout openOrCloseIV;

  @NonNull
  public final ConstraintLayout psdCl;

  @NonNull
  public final AppCompatTextView pswTitleTv;

  @NonNull
  public final AppCompatTextView pswValueTv;

  @NonNull
  public final AppCompatImageView sexIv;

  @NonNull
  public final AppCompatTextView signResultTv;

  @NonNull
  public final AppCompatTextView theoryResultTv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final AppCompatImageView userAvaIv;

  @NonNull
  public final AppCompatTextView userNameTv;

  @NonNull
  public final RTextView userPhoneTv;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected StudentDetailModel mStuDetailModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track. Each
   * view argument is stored in the final field of the same name, in the order of the parameter
   * list.
   */
  protected ActivityStuDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View MyTopBarLayout, AppCompatTextView baseInfoTv,
      AppCompatTextView compareFaceResultTv, AppCompatTextView identityTitleTv,
      FrameLayout openOrCloseIV, ConstraintLayout psdCl, AppCompatTextView pswTitleTv,
      AppCompatTextView pswValueTv, AppCompatImageView sexIv, AppCompatTextView signResultTv,
      AppCompatTextView theoryResultTv, ConstraintLayout topCl, AppCompatImageView userAvaIv,
      AppCompatTextView userNameTv, RTextView userPhoneTv, View view, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MyTopBarLayout = MyTopBarLayout;
    this.baseInfoTv = baseInfoTv;
    this.compareFaceResultTv = compareFaceResultTv;
    this.identityTitleTv = identityTitleTv;
    this.openOrCloseIV = openOrCloseIV;
    this.psdCl = psdCl;
    this.pswTitleTv = pswTitleTv;
    this.pswValueTv = pswValueTv;
    this.sexIv = sexIv;
    this.signResultTv = signResultTv;
    this.theoryResultTv = theoryResultTv;
    this.topCl = topCl;
    this.userAvaIv = userAvaIv;
    this.userNameTv = userNameTv;
    this.userPhoneTv = userPhoneTv;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * An implementation must store the model in mStuDetailModel, since the getter below only reads
   * that field.
   */
  public abstract void setStuDetailModel(@Nullable StudentDetailModel stuDetailModel);

  @Nullable
  public StudentDetailModel getStuDetailModel() {
    // Null until a model has been stored.
    return mStuDetailModel;
  }

  @NonNull
  public static ActivityStuDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, then follows the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_stu_detail_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityStuDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new tree is
    // also added to root.
    return ViewDataBinding.<ActivityStuDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_stu_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStuDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_stu_detail_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityStuDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, using the given component.
    return ViewDataBinding.<ActivityStuDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_stu_detail_layout, null, false, component);
  }

  public static ActivityStuDetailLayoutBinding bind(@NonNull View view) {
    // Wraps an existing tree for this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityStuDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the base class can match the view to this binding class, then
    // casts the result down.
    return (ActivityStuDetailLayoutBinding)bind(component, view, R.layout.activity_stu_detail_layout);
  }
}
