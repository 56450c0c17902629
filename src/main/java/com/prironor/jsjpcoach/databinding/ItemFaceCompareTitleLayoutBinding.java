/*
 * Declares the abstract binding for the face-compare title item layout. It holds final references
 * to the layout's views and to the nested title binding, plus the bindable StuPersonalModel. The
 * static inflate overloads all end in ViewDataBinding.inflateInternal with the
 * item_face_compare_title_layout resource, and the overloads without a component use
 * DataBindingUtil's default component. The bind overloads attach to a view that is already
 * inflated. The concrete subclass fills the view fields through the constructor and implements
 * setModel.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel;

public abstract class ItemFaceCompareTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView compareMubanTv;

  @NonNull
  public final ConstraintLayout compareTitleCl;

  @NonNull
  public final IncludeTitleLayoutBinding includeLayout;

  @NonNull
  public final AppCompatImageView photoIv;

  @NonNull
  public final AppCompatTextView photoTitleTv;

  @NonNull
  public final AppCompatTextView simTitleTv;

  @NonNull
  public final AppCompatTextView similarTitleTv;

  @NonNull
  public final AppCompatTextView timeTitleTv;

  /**
   * Only the subclass's setModel writes this field, and getModel reads it. It stays null until a
   * model is set.
   */
  @Bindable
  protected StuPersonalModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The concrete
   * subclass passes 4: three model fields plus the included binding.
   */
  protected ItemFaceCompareTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView compareMubanTv, ConstraintLayout compareTitleCl,
      IncludeTitleLayoutBinding includeLayout, AppCompatImageView photoIv,
      AppCompatTextView photoTitleTv, AppCompatTextView simTitleTv,
      AppCompatTextView similarTitleTv, AppCompatTextView timeTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compareMubanTv = compareMubanTv;
    this.compareTitleCl = compareTitleCl;
    this.includeLayout = includeLayout;
    this.photoIv = photoIv;
    this.photoTitleTv = photoTitleTv;
    this.simTitleTv = simTitleTv;
    this.similarTitleTv = similarTitleTv;
    this.timeTitleTv = timeTitleTv;
  }

  public abstract void setModel(@Nullable StuPersonalModel model);

  @Nullable
  public StuPersonalModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemFaceCompareTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceCompareTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemFaceCompareTitleLayoutBinding>inflateInternal(inflater, R.layout.item_face_compare_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaceCompareTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceCompareTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the returned binding's root view has no parent and no layout
    // parameters from a container.
    return ViewDataBinding.<ItemFaceCompareTitleLayoutBinding>inflateInternal(inflater, R.layout.item_face_compare_title_layout, null, false, component);
  }

  public static ItemFaceCompareTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceCompareTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of item_face_compare_title_layout. Otherwise the
    // base bind cannot yield this type.
    return (ItemFaceCompareTitleLayoutBinding)bind(component, view, R.layout.item_face_compare_title_layout);
  }
}
