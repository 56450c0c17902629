/*
 * Holds typed references to the seven text views and four LinearLayoutCompat containers of
 * frg_statistic_four_layout. Its static factories inflate that layout or bind an already inflated
 * root. No bindable variable is declared, so screen code fills the text views directly through
 * these fields. Inflation and view lookup happen in the four-argument inflate and the two-argument
 * bind. The shorter overloads only add the default binding component.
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

public abstract class FrgStatisticFourLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView preDayValueTv;

  @NonNull
  public final AppCompatTextView preMonthValueTv;

  @NonNull
  public final AppCompatTextView preYearValueTv;

  @NonNull
  public final AppCompatTextView todayBMValueTv;

  @NonNull
  public final AppCompatTextView todayYBMValueTv;

  @NonNull
  public final AppCompatTextView totalMonthValueTv;

  @NonNull
  public final AppCompatTextView totalYearValueTv;

  @NonNull
  public final LinearLayoutCompat ybmInMonthLi;

  @NonNull
  public final LinearLayoutCompat ybmLi;

  @NonNull
  public final LinearLayoutCompat ybmTodayLi;

  @NonNull
  public final LinearLayoutCompat ybmYearLi;

  /**
   * Stores each view once. The parameter list is ordered by field name, so a subclass must pass
   * the located views in that order rather than in layout order.
   */
  protected FrgStatisticFourLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView preDayValueTv, AppCompatTextView preMonthValueTv,
      AppCompatTextView preYearValueTv, AppCompatTextView todayBMValueTv,
      AppCompatTextView todayYBMValueTv, AppCompatTextView totalMonthValueTv,
      AppCompatTextView totalYearValueTv, LinearLayoutCompat ybmInMonthLi,
      LinearLayoutCompat ybmLi, LinearLayoutCompat ybmTodayLi, LinearLayoutCompat ybmYearLi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preDayValueTv = preDayValueTv;
    this.preMonthValueTv = preMonthValueTv;
    this.preYearValueTv = preYearValueTv;
    this.todayBMValueTv = todayBMValueTv;
    this.todayYBMValueTv = todayYBMValueTv;
    this.totalMonthValueTv = totalMonthValueTv;
    this.totalYearValueTv = totalYearValueTv;
    this.ybmInMonthLi = ybmInMonthLi;
    this.ybmLi = ybmLi;
    this.ybmTodayLi = ybmTodayLi;
    this.ybmYearLi = ybmYearLi;
  }

  @NonNull
  public static FrgStatisticFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. If attachToRoot is true, the new root is added to root,
    // and the returned binding still refers to the inflated layout's own root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgStatisticFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates frg_statistic_four_layout and returns the binding created for its
    // root, cast to this type.
    return ViewDataBinding.<FrgStatisticFourLayoutBinding>inflateInternal(inflater, R.layout.frg_statistic_four_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrgStatisticFourLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgStatisticFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters and is left detached for
    // the caller to add.
    return ViewDataBinding.<FrgStatisticFourLayoutBinding>inflateInternal(inflater, R.layout.frg_statistic_four_layout, null, false, component);
  }

  public static FrgStatisticFourLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgStatisticFourLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from frg_statistic_four_layout, because the binding looked up for that
    // layout id is cast to this class.
    return (FrgStatisticFourLayoutBinding)bind(component, view, R.layout.frg_statistic_four_layout);
  }
}
