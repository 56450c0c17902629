/*
 * Declares the view holder for frg_face_compare_layout. It exposes the refresh container and its
 * list, plus a bindable StuPersonalModel kept in mModel. Static inflate and bind factories route
 * through ViewDataBinding with this layout id, and the forms without a component pass
 * DataBindingUtil's default. setModel is abstract, so the concrete subclass decides what storing a
 * model does. getModel returns whatever was last stored, or null before any set.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel;

/**
 * Carries one variable, model, besides the two views.
 */
public abstract class FrgFaceCompareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected StuPersonalModel mModel;

  /**
   * The subclass passes the count of observable registrations as _localFieldCount. The Impl passes
   * 0.
   */
  protected FrgFaceCompareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Each subclass defines how setting the model affects the binding.
   */
  public abstract void setModel(@Nullable StuPersonalModel model);

  @Nullable
  public StuPersonalModel getModel() {
    return mModel;
  }

  @NonNull
  public static FrgFaceCompareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgFaceCompareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and casts the resulting binding to this type.
    return ViewDataBinding.<FrgFaceCompareLayoutBinding>inflateInternal(inflater, R.layout.frg_face_compare_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FrgFaceCompareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgFaceCompareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the new root detached.
    return ViewDataBinding.<FrgFaceCompareLayoutBinding>inflateInternal(inflater, R.layout.frg_face_compare_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FrgFaceCompareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgFaceCompareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the lookup matches this layout, then casts the result.
    return (FrgFaceCompareLayoutBinding)bind(component, view, R.layout.frg_face_compare_layout);
  }
}
