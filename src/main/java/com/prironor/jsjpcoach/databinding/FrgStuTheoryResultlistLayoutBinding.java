/*
 * Declares the view references and a StuPersonalModel slot for the theory result list layout,
 * leaving setModel to a concrete subclass. Each static inflate and bind helper ends in
 * inflateInternal or bind with R.layout.frg_stu_theory_resultlist_layout, and the overloads
 * without a component supply DataBindingUtil's default one.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel;
import com.prironor.jsjpcoach.widget.LoadDataLayout;

public abstract class FrgStuTheoryResultlistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoadDataLayout dataLoadLayout;

  @NonNull
  public final AppCompatTextView endTimeTitleTv;

  @NonNull
  public final IncludeTitleLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView resultTitleTv;

  @NonNull
  public final AppCompatTextView startTimeTitleTv;

  @NonNull
  public final AppCompatTextView subjectTitleTv;

  @NonNull
  public final ConstraintLayout topLineCl;

  /**
   * Read by getModel; null until a model is assigned.
   */
  @Bindable
  protected StuPersonalModel mModel;

  /**
   * Each view field is final and filled once here from the views the subclass maps;
   * _localFieldCount sizes the observable slots the subclass watches.
   */
  protected FrgStuTheoryResultlistLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadDataLayout dataLoadLayout, AppCompatTextView endTimeTitleTv,
      IncludeTitleLayoutBinding includeLayout, RecyclerView recyclerView,
      AppCompatTextView resultTitleTv, AppCompatTextView startTimeTitleTv,
      AppCompatTextView subjectTitleTv, ConstraintLayout topLineCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLoadLayout = dataLoadLayout;
    this.endTimeTitleTv = endTimeTitleTv;
    this.includeLayout = includeLayout;
    this.recyclerView = recyclerView;
    this.resultTitleTv = resultTitleTv;
    this.startTimeTitleTv = startTimeTitleTv;
    this.subjectTitleTv = subjectTitleTv;
    this.topLineCl = topLineCl;
  }

  public abstract void setModel(@Nullable StuPersonalModel model);

  @Nullable
  public StuPersonalModel getModel() {
    return mModel;
  }

  @NonNull
  public static FrgStuTheoryResultlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgStuTheoryResultlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgStuTheoryResultlistLayoutBinding>inflateInternal(inflater, R.layout.frg_stu_theory_resultlist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrgStuTheoryResultlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgStuTheoryResultlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root view is left detached.
    return ViewDataBinding.<FrgStuTheoryResultlistLayoutBinding>inflateInternal(inflater, R.layout.frg_stu_theory_resultlist_layout, null, false, component);
  }

  public static FrgStuTheoryResultlistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgStuTheoryResultlistLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout, or the binding cannot be built for it.
    return (FrgStuTheoryResultlistLayoutBinding)bind(component, view, R.layout.frg_stu_theory_resultlist_layout);
  }
}
