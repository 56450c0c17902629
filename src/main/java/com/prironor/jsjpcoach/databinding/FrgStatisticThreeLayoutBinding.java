/*
 * Holds typed references to the id-bearing views of frg_statistic_three_layout, which are six text
 * views and three LinearLayoutCompat containers. It offers static inflate and bind factories for
 * that layout. There is no bindable variable, so calling code sets these views directly. The
 * shorter overloads fill in the default binding component and delegate to the forms that take one,
 * where inflation or lookup by layout id happens.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prironor.jsjpcoach.R;

public abstract class FrgStatisticThreeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bnbmYearValueTv;

  @NonNull
  public final AppCompatTextView bybmBMValueTv;

  @NonNull
  public final LinearLayoutCompat bybmMonthLi;

  @NonNull
  public final LinearLayoutCompat bybmYearLi;

  @NonNull
  public final AppCompatTextView preDayValueTv;

  @NonNull
  public final AppCompatTextView preMonthValueTv;

  @NonNull
  public final AppCompatTextView preYearValueTv;

  @NonNull
  public final AppCompatTextView todayYMValueTv;

  @NonNull
  public final LinearLayoutCompat ybmLi;

  /**
   * Arguments follow alphabetical field order. A subclass must pass each located view at the
   * matching position, or the wrong view ends up behind a field.
   */
  protected FrgStatisticThreeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView bnbmYearValueTv, AppCompatTextView bybmBMValueTv,
      LinearLayoutCompat bybmMonthLi, LinearLayoutCompat bybmYearLi,
      AppCompatTextView preDayValueTv, AppCompatTextView preMonthValueTv,
      AppCompatTextView preYearValueTv, AppCompatTextView todayYMValueTv,
      LinearLayoutCompat ybmLi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnbmYearValueTv = bnbmYearValueTv;
    this.bybmBMValueTv = bybmBMValueTv;
    this.bybmMonthLi = bybmMonthLi;
    this.bybmYearLi = bybmYearLi;
    this.preDayValueTv = preDayValueTv;
    this.preMonthValueTv = preMonthValueTv;
    this.preYearValueTv = preYearValueTv;
    this.todayYMValueTv = todayYMValueTv;
    this.ybmLi = ybmLi;
  }

  @NonNull
  public static FrgStatisticThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. root may be null, in which case nothing is attached and no
    // parent layout parameters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgStatisticThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates frg_statistic_three_layout and returns the binding that belongs to the new root,
    // cast to this type.
    return ViewDataBinding.<FrgStatisticThreeLayoutBinding>inflateInternal(inflater, R.layout.frg_statistic_three_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrgStatisticThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgStatisticThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller must add the returned root view to
    // its hierarchy.
    return ViewDataBinding.<FrgStatisticThreeLayoutBinding>inflateInternal(inflater, R.layout.frg_statistic_three_layout, null, false, component);
  }

  public static FrgStatisticThreeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgStatisticThreeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing root inflated from frg_statistic_three_layout; a view
    // from another layout breaks the cast.
    return (FrgStatisticThreeLayoutBinding)bind(component, view, R.layout.frg_statistic_three_layout);
  }
}
