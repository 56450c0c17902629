/*
 * Gives typed access to the views of the activity_personal_info_layout layout and holds one
 * bindable view model, personalModel. Callers get an instance through inflate, which builds the
 * view tree from the layout resource, or through bind, which wraps a view tree that already
 * exists. Both paths go through ViewDataBinding, which creates the concrete subclass. The
 * constructor stores each view once in a final field, so these references stay fixed for the life
 * of the binding. The model is changed only through the abstract setPersonalModel, which is left
 * to the subclass that tracks what must be redrawn.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel;
import com.prironor.jsjpcoach.widget.CircleImageView;

/**
 * Abstract because the model setter and the rebinding logic live in a subclass; this type fixes
 * only the public view fields and the entry points for creating a binding.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityPersonalInfoLayoutBinding extends ViewDataBinding {
  /**
   * Typed only as View, so code that needs a specific top bar type must cast it.
   */
  @NonNull
  public final View MyTopBarLayout;

  @NonNull
  public final RelativeLayout addressRl;

  @NonNull
  public final AppCompatTextView addressTitleTv;

  @NonNull
  public final AppCompatTextView addressTv;

  @NonNull
  public final AppCompatButton btLoginOut;

  @NonNull
  public final AppCompatButton btSwitchAccount;

  @NonNull
  public final AppCompatTextView classTypeTv;

  @NonNull
  public final CircleImageView headCoachIv;

  @NonNull
  public final RelativeLayout identityNumberRl;

  @NonNull
  public final AppCompatTextView identityNumberTv;

  @NonNull
  public final AppCompatTextView logOffTv;

  @NonNull
  public final FrameLayout modifyTv;

  @NonNull
  public final RelativeLayout phoneNumberRl;

  @NonNull
  public final AppCompatTextView phoneNumberTv;

  @NonNull
  public final RelativeLayout schoolNameRl;

  @NonNull
  public final AppCompatTextView schoolNameTitleTv;

  @NonNull
  public final AppCompatTextView schoolNameTv;

  @NonNull
  public final AppCompatImageView sexIv;

  @NonNull
  public final AppCompatTextView userNameTv;

  @NonNull
  public final AppCompatButton wechatLogOutBt;

  @Bindable
  protected BaseViewModel mPersonalModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1, used for the avatar field. Arguments follow the field list, not the order of the views in
   * the layout.
   */
  protected ActivityPersonalInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View MyTopBarLayout, RelativeLayout addressRl,
      AppCompatTextView addressTitleTv, AppCompatTextView addressTv, AppCompatButton btLoginOut,
      AppCompatButton btSwitchAccount, AppCompatTextView classTypeTv, CircleImageView headCoachIv,
      RelativeLayout identityNumberRl, AppCompatTextView identityNumberTv,
      AppCompatTextView logOffTv, FrameLayout modifyTv, RelativeLayout phoneNumberRl,
      AppCompatTextView phoneNumberTv, RelativeLayout schoolNameRl,
      AppCompatTextView schoolNameTitleTv, AppCompatTextView schoolNameTv,
      AppCompatImageView sexIv, AppCompatTextView userNameTv, AppCompatButton wechatLogOutBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MyTopBarLayout = MyTopBarLayout;
    this.addressRl = addressRl;
    this.addressTitleTv = addressTitleTv;
    this.addressTv = addressTv;
    this.btLoginOut = btLoginOut;
    this.btSwitchAccount = btSwitchAccount;
    this.classTypeTv = classTypeTv;
    this.headCoachIv = headCoachIv;
    this.identityNumberRl = identityNumberRl;
    this.identityNumberTv = identityNumberTv;
    this.logOffTv = logOffTv;
    this.modifyTv = modifyTv;
    this.phoneNumberRl = phoneNumberRl;
    this.phoneNumberTv = phoneNumberTv;
    this.schoolNameRl = schoolNameRl;
    this.schoolNameTitleTv = schoolNameTitleTv;
    this.schoolNameTv = schoolNameTv;
    this.sexIv = sexIv;
    this.userNameTv = userNameTv;
    this.wechatLogOutBt = wechatLogOutBt;
  }

  /**
   * An implementation must store the model in mPersonalModel and schedule a rebind, because
   * getPersonalModel only reads that field.
   */
  public abstract void setPersonalModel(@Nullable BaseViewModel personalModel);

  @Nullable
  public BaseViewModel getPersonalModel() {
    return mPersonalModel;
  }

  @NonNull
  public static ActivityPersonalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, then follows the same
    // path as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_personal_info_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it; with true, the tree is also attached to root.
    return ViewDataBinding.<ActivityPersonalInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_personal_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a parent until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_personal_info_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_personal_info_layout, null, false, component);
  }

  public static ActivityPersonalInfoLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists, such as one inflated elsewhere, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPersonalInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the base class can match the view to this binding class; the
    // result is then cast down to this type.
    return (ActivityPersonalInfoLayoutBinding)bind(component, view, R.layout.activity_personal_info_layout);
  }
}
