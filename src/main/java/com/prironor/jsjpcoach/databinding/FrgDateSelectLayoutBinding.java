/*
 * Declares the view holder for frg_date_select_layout. It exposes six views as public final fields
 * and offers static factories that either inflate the layout or attach to a view already inflated.
 * The two-argument inflate forms and bind(View) pass DataBindingUtil's default component to the
 * variants that take a component. All of them reach ViewDataBinding.inflateInternal or bind with
 * the same layout id. The constructor is protected, so an instance is built only by a subclass
 * such as the Impl, which supplies the mapped views.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.jsjpcoach.R;

/**
 * Declares no bindable variables, so subclasses only expose views and have no model to observe.
 */
public abstract class FrgDateSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmBt;

  @NonNull
  public final AppCompatTextView endTimeTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton resetBt;

  @NonNull
  public final AppCompatTextView startTimeTv;

  @NonNull
  public final ConstraintLayout wholeView;

  /**
   * _localFieldCount is the number of observable registrations the subclass will use. The Impl
   * passes 0.
   */
  protected FrgDateSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmBt, AppCompatTextView endTimeTv, RecyclerView recyclerView,
      AppCompatButton resetBt, AppCompatTextView startTimeTv, ConstraintLayout wholeView) {
    // The superclass stores the component and root before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBt = confirmBt;
    this.endTimeTv = endTimeTv;
    this.recyclerView = recyclerView;
    this.resetBt = resetBt;
    this.startTimeTv = startTimeTv;
    this.wholeView = wholeView;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FrgDateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgDateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding for the new root, cast to this type.
    return ViewDataBinding.<FrgDateSelectLayoutBinding>inflateInternal(inflater, R.layout.frg_date_select_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and has no parent layout params.
   */
  @NonNull
  public static FrgDateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgDateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FrgDateSelectLayoutBinding>inflateInternal(inflater, R.layout.frg_date_select_layout, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from this layout, using the default component.
   */
  public static FrgDateSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgDateSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the lookup builds or finds the binding for this layout, then casts
    // the result.
    return (FrgDateSelectLayoutBinding)bind(component, view, R.layout.frg_date_select_layout);
  }
}
