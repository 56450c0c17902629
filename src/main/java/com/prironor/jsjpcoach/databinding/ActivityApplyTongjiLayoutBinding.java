/*
 * Declares the typed view handles and bound variables for the activity_apply_tongji_layout layout,
 * and the entry points that create them. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an already inflated view. Both
 * paths hand back a concrete subclass that fills the final view fields once, in the constructor.
 * The mClick and mApplyModel variables are only readable here, because the abstract setters leave
 * writing them, and scheduling the rebind that follows, to the subclass.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.ui.activity.ApplyTongjiActivity;
import com.prironor.jsjpcoach.ui.viewmodel.ApplyModel;
import com.prironor.jsjpcoach.widget.LoadDataLayout;
import com.prironor.jsjpcoach.widget.segment.SegmentLayout;

/**
 * Every view field is final and non-null, so each holds the same view for the lifetime of the
 * binding.
 */
public abstract class ActivityApplyTongjiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View MyTopBarLayout;

  @NonNull
  public final FrameLayout bodyFl;

  @NonNull
  public final LoadDataLayout dataLoadLayout;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final ImageView numberIv;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SegmentLayout segDateSl;

  @NonNull
  public final AppCompatImageView timeCheckIv;

  @NonNull
  public final AppCompatTextView timeCheckRTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView totalNumTv;

  /**
   * Handler for the layout's click expressions, which the subclass reads when a click arrives; it
   * stays null until setClick is called.
   */
  @Bindable
  protected ApplyTongjiActivity.ClickProxy mClick;

  /**
   * Model whose observable sort flags decide the icons shown; it stays null until setApplyModel is
   * called.
   */
  @Bindable
  protected ApplyModel mApplyModel;

  /**
   * The subclass passes the views it found while mapping the inflated tree, in this parameter
   * order, and _localFieldCount tells the base class how many observable fields it may register.
   */
  protected ActivityApplyTongjiLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View MyTopBarLayout, FrameLayout bodyFl, LoadDataLayout dataLoadLayout,
      FrameLayout flBody, ImageView numberIv, AppCompatTextView numberTv, RecyclerView recycleView,
      SegmentLayout segDateSl, AppCompatImageView timeCheckIv, AppCompatTextView timeCheckRTv,
      AppCompatTextView timeTv, AppCompatTextView totalNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MyTopBarLayout = MyTopBarLayout;
    this.bodyFl = bodyFl;
    this.dataLoadLayout = dataLoadLayout;
    this.flBody = flBody;
    this.numberIv = numberIv;
    this.numberTv = numberTv;
    this.recycleView = recycleView;
    this.segDateSl = segDateSl;
    this.timeCheckIv = timeCheckIv;
    this.timeCheckRTv = timeCheckRTv;
    this.timeTv = timeTv;
    this.totalNumTv = totalNumTv;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind, so the getter below
   * sees the value at once.
   */
  public abstract void setClick(@Nullable ApplyTongjiActivity.ClickProxy click);

  @Nullable
  public ApplyTongjiActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setApplyModel(@Nullable ApplyModel applyModel);

  @Nullable
  public ApplyModel getApplyModel() {
    return mApplyModel;
  }

  /**
   * Uses the default DataBindingComponent; root, if given, supplies layout params, and
   * attachToRoot adds the new tree to it.
   */
  @NonNull
  public static ActivityApplyTongjiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyTongjiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyTongjiLayoutBinding>inflateInternal(inflater, R.layout.activity_apply_tongji_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add binding.getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityApplyTongjiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyTongjiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyTongjiLayoutBinding>inflateInternal(inflater, R.layout.activity_apply_tongji_layout, null, false, component);
  }

  /**
   * Binds a view that already holds this layout's tree, using the default component.
   */
  public static ActivityApplyTongjiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyTongjiLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityApplyTongjiLayoutBinding)bind(component, view, R.layout.activity_apply_tongji_layout);
  }
}
