/*
 * Holds typed references to the four id-bearing views of frg_my_student_root_layout and a bindable
 * MyStuModel. Its static factories either inflate that layout or wrap a view already inflated from
 * it. Callers get an instance through inflate or bind, then pass the model to setStuModel, whose
 * body the concrete subclass supplies. getStuModel returns whatever was last stored in mStuModel.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.ui.viewmodel.MyStuModel;
import com.prironor.jsjpcoach.widget.magicindicator.MagicIndicator;

public abstract class FrgMyStudentRootLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setStuModel and read back by getStuModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected MyStuModel mStuModel;

  /**
   * Receives the views the subclass has already located and stores them in final fields, so each
   * is set once per binding and never reassigned.
   */
  protected FrgMyStudentRootLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerCl, MagicIndicator tabLayout, View view2, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCl = containerCl;
    this.tabLayout = tabLayout;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  public abstract void setStuModel(@Nullable MyStuModel stuModel);

  @Nullable
  public MyStuModel getStuModel() {
    return mStuModel;
  }

  @NonNull
  public static FrgMyStudentRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component. When attachToRoot is
    // false, root only supplies layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgMyStudentRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgMyStudentRootLayoutBinding>inflateInternal(inflater, R.layout.frg_my_student_root_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrgMyStudentRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgMyStudentRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<FrgMyStudentRootLayoutBinding>inflateInternal(inflater, R.layout.frg_my_student_root_layout, null, false, component);
  }

  public static FrgMyStudentRootLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgMyStudentRootLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a frg_my_student_root_layout inflation, because the binding
    // found for that layout id is cast to this type.
    return (FrgMyStudentRootLayoutBinding)bind(component, view, R.layout.frg_my_student_root_layout);
  }
}
