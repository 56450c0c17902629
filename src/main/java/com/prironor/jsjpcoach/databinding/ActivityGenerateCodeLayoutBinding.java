/*
 * Declares the typed view handles and the single bound variable for the
 * activity_generate_code_layout layout. Its static methods either inflate that layout through
 * ViewDataBinding.inflateInternal or attach to an existing view through bind. Either way a
 * concrete subclass fills every final view field once, in the constructor. mPersonalModel can only
 * be read here, because setting it and rebinding afterwards fall to the subclass.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel;
import com.prironor.jsjpcoach.widget.CircleImageView;

/**
 * Every view field is final and non-null and refers to the same view for the binding's whole life.
 */
public abstract class ActivityGenerateCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton androidDownloadBt;

  @NonNull
  public final AppCompatImageView barCodeImage;

  @NonNull
  public final CircleImageView coachAvaIv;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatButton iPhoneDownloadBt;

  @NonNull
  public final FrameLayout qrCodeFl;

  @NonNull
  public final AppCompatImageView qrcodeIv;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final ConstraintLayout userIdentityCl;

  @NonNull
  public final AppCompatTextView userIdentityTv;

  @NonNull
  public final AppCompatTextView userNameTv;

  /**
   * Model that supplies the avatar source; it stays null until setPersonalModel is called.
   */
  @Bindable
  protected BaseViewModel mPersonalModel;

  /**
   * The subclass passes the views found while mapping the tree, in this order; _localFieldCount is
   * the number of observable fields it may watch.
   */
  protected ActivityGenerateCodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton androidDownloadBt, AppCompatImageView barCodeImage,
      CircleImageView coachAvaIv, FrameLayout flBack, AppCompatButton iPhoneDownloadBt,
      FrameLayout qrCodeFl, AppCompatImageView qrcodeIv, ImageView tvBack,
      ConstraintLayout userIdentityCl, AppCompatTextView userIdentityTv,
      AppCompatTextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.androidDownloadBt = androidDownloadBt;
    this.barCodeImage = barCodeImage;
    this.coachAvaIv = coachAvaIv;
    this.flBack = flBack;
    this.iPhoneDownloadBt = iPhoneDownloadBt;
    this.qrCodeFl = qrCodeFl;
    this.qrcodeIv = qrcodeIv;
    this.tvBack = tvBack;
    this.userIdentityCl = userIdentityCl;
    this.userIdentityTv = userIdentityTv;
    this.userNameTv = userNameTv;
  }

  /**
   * Implementations store the model, flag it dirty and schedule a rebind.
   */
  public abstract void setPersonalModel(@Nullable BaseViewModel personalModel);

  @Nullable
  public BaseViewModel getPersonalModel() {
    return mPersonalModel;
  }

  /**
   * Uses the default DataBindingComponent; root supplies layout params, and attachToRoot decides
   * whether the tree is added to it.
   */
  @NonNull
  public static ActivityGenerateCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGenerateCodeLayoutBinding>inflateInternal(inflater, R.layout.activity_generate_code_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must place binding.getRoot() into a hierarchy.
   */
  @NonNull
  public static ActivityGenerateCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGenerateCodeLayoutBinding>inflateInternal(inflater, R.layout.activity_generate_code_layout, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout's tree, using the default component.
   */
  public static ActivityGenerateCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateCodeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGenerateCodeLayoutBinding)bind(component, view, R.layout.activity_generate_code_layout);
  }
}
