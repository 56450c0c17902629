/*
 * Declares the typed view references and the StuModel variable for the frg_ybm_student_list_layout
 * layout. Static factories either inflate that layout or bind a view that is already inflated. A
 * subclass fills the final view fields once through the constructor and must implement
 * setStuModel. The shorter inflate and bind overloads only supply the default binding component to
 * the deprecated overloads, which do the work.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.jsjpcoach.ui.viewmodel.MyStuModel;
import com.prironor.jsjpcoach.widget.LoadDataLayout;
import com.prironor.jsjpcoach.widget.magicindicator.MagicIndicator;

public abstract class FrgYbmStudentListLayoutBinding extends ViewDataBinding {
  /**
   * The view arguments arrive already cast from the mapped bindings array and are stored once.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected FrgYbmStudentListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cleanSearchEt, ConstraintLayout containerCl, LoadDataLayout dataLoadLayout,
      RecyclerView recyclerView, AppCompatImageView searchIv, AppCompatEditText searchNameEt,
      MagicIndicator tabLayout, AppCompatTextView totalNumberTv, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanSearchEt = cleanSearchEt;
    this.containerCl = containerCl;
    this.dataLoadLayout = dataLoadLayout;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.searchNameEt = searchNameEt;
    this.tabLayout = tabLayout;
    this.totalNumberTv = totalNumberTv;
    this.view2 = view2;
  }

  /**
   * Holds whatever setStuModel stores. It is null until a model is set, and getStuModel returns it
   * unchanged.
   */
  @Bindable
  protected MyStuModel mStuModel;

  @NonNull
  public final AppCompatImageView cleanSearchEt;

  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final LoadDataLayout dataLoadLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final AppCompatEditText searchNameEt;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final AppCompatTextView totalNumberTv;

  @NonNull
  public final View view2;

  public abstract void setStuModel(@Nullable MyStuModel StuModel);

  @Nullable
  public MyStuModel getStuModel() {
    return mStuModel;
  }

  @NonNull
  public static FrgYbmStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root still supplies layout params but the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgYbmStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgYbmStudentListLayoutBinding>inflateInternal(inflater, com.prironor.jsjpcoach.R.layout.frg_ybm_student_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrgYbmStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgYbmStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgYbmStudentListLayoutBinding>inflateInternal(inflater, com.prironor.jsjpcoach.R.layout.frg_ybm_student_list_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated frg_ybm_student_list_layout, and the result is cast
   * to this type.
   */
  public static FrgYbmStudentListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgYbmStudentListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FrgYbmStudentListLayoutBinding)bind(component, view, com.prironor.jsjpcoach.R.layout.frg_ybm_student_list_layout);
  }
}
