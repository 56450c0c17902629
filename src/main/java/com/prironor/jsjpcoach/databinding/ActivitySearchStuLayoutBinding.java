/*
 * Gives typed access to the views of the activity_search_stu_layout layout. These include a search
 * row with an edit text and icons, a count row with a total text, a refresh layout, a load-state
 * layout and a list. No bindable variable is declared, so the binding only serves to reach views
 * by field; it has no model setter or getter. Instances come from the inflate overloads, which
 * build the tree from the layout resource, or from bind, which wraps a tree that already exists.
 * Both return the concrete subclass created through ViewDataBinding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.widget.LoadDataLayout;

/**
 * Abstract so that a subclass can supply the mapping of views to slots and the empty rebinding
 * cycle.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySearchStuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View MyTopBarLayout;

  @NonNull
  public final AppCompatImageView cleanSearchEt;

  @NonNull
  public final LinearLayoutCompat countLi;

  @NonNull
  public final LoadDataLayout loadDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final AppCompatEditText searchNameEt;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayoutCompat topSearchLi;

  @NonNull
  public final AppCompatTextView totalNumberTv;

  /**
   * The subclass passes 0 for _localFieldCount because nothing here is observed. The views are
   * stored once and never reassigned.
   */
  protected ActivitySearchStuLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View MyTopBarLayout, AppCompatImageView cleanSearchEt,
      LinearLayoutCompat countLi, LoadDataLayout loadDataLayout, RecyclerView recyclerView,
      AppCompatImageView searchIv, AppCompatEditText searchNameEt, SmartRefreshLayout smartRefreshLayout,
      LinearLayoutCompat topSearchLi, AppCompatTextView totalNumberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MyTopBarLayout = MyTopBarLayout;
    this.cleanSearchEt = cleanSearchEt;
    this.countLi = countLi;
    this.loadDataLayout = loadDataLayout;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.searchNameEt = searchNameEt;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topSearchLi = topSearchLi;
    this.totalNumberTv = totalNumberTv;
  }

  @NonNull
  public static ActivitySearchStuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_stu_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchStuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true, the new tree is also added to it.
    return ViewDataBinding.<ActivitySearchStuLayoutBinding>inflateInternal(inflater, R.layout.activity_search_stu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchStuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_stu_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchStuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchStuLayoutBinding>inflateInternal(inflater, R.layout.activity_search_stu_layout, null, false, component);
  }

  public static ActivitySearchStuLayoutBinding bind(@NonNull View view) {
    // Wraps an existing tree for this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySearchStuLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the base class can match the view to this binding class, then
    // casts the result down.
    return (ActivitySearchStuLayoutBinding)bind(component, view, R.layout.activity_search_stu_layout);
  }
}
