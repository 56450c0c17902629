/*
 * Exposes the id-bearing views of frg_sign_record_layout, the binding of its included title layout
 * and a bindable StuPersonalModel. Static factories inflate the layout or bind an existing view.
 * The header text views, the load-state wrapper and the RecyclerView are plain references for
 * screen code to fill. includeLayout is itself a binding, so its own fields and setters are
 * reached through it. setModel is abstract here; the concrete subclass supplies it and pushes the
 * model's title into the included layout.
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

public abstract class FrgSignRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView carNumTitleTv;

  @NonNull
  public final LoadDataLayout dataLoadLayout;

  /**
   * A nested binding rather than a View. Its root view lives inside this layout, and it is rebound
   * in the same pass as this one.
   */
  @NonNull
  public final IncludeTitleLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView simNumberTitleTv;

  @NonNull
  public final AppCompatTextView statusTitleTv;

  @NonNull
  public final ConstraintLayout topLineCl;

  @NonNull
  public final AppCompatTextView uploadTimeTitleTv;

  /**
   * The last model passed to setModel. getModel returns it as is, and it may be null.
   */
  @Bindable
  protected StuPersonalModel mModel;

  /**
   * The parameters are ordered by field name, not by where the views sit in the layout, so a
   * subclass must pass each located view in that position.
   */
  protected FrgSignRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView carNumTitleTv, LoadDataLayout dataLoadLayout,
      IncludeTitleLayoutBinding includeLayout, RecyclerView recyclerView,
      AppCompatTextView simNumberTitleTv, AppCompatTextView statusTitleTv,
      ConstraintLayout topLineCl, AppCompatTextView uploadTimeTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNumTitleTv = carNumTitleTv;
    this.dataLoadLayout = dataLoadLayout;
    this.includeLayout = includeLayout;
    this.recyclerView = recyclerView;
    this.simNumberTitleTv = simNumberTitleTv;
    this.statusTitleTv = statusTitleTv;
    this.topLineCl = topLineCl;
    this.uploadTimeTitleTv = uploadTimeTitleTv;
  }

  public abstract void setModel(@Nullable StuPersonalModel model);

  @Nullable
  public StuPersonalModel getModel() {
    return mModel;
  }

  @NonNull
  public static FrgSignRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgSignRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource to inflateInternal, which inflates it and returns the binding
    // attached to the new root.
    return ViewDataBinding.<FrgSignRecordLayoutBinding>inflateInternal(inflater, R.layout.frg_sign_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrgSignRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgSignRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgSignRecordLayoutBinding>inflateInternal(inflater, R.layout.frg_sign_record_layout, null, false, component);
  }

  /**
   * Uses the default component. The view must be the root of a frg_sign_record_layout inflation,
   * or the cast in the overload below does not hold.
   */
  public static FrgSignRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgSignRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgSignRecordLayoutBinding)bind(component, view, R.layout.frg_sign_record_layout);
  }
}
