/*
 * Holds the home layout's views as final, non-null fields set once in the constructor.
 * ActivityMainLayoutBindingImpl finds the views and passes them in this parameter order, which is
 * alphabetical by field name rather than the slot order of its id table.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prironor.jsjpcoach.widget.HomeRelativeLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Typed view handles for R.layout.activity_main_layout: the banner and the home tiles. The layout
 * has no variables, so the binding only holds views.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class ActivityMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HomeRelativeLayout applyTongjiCl;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final HomeRelativeLayout bindStuCl;

  @NonNull
  public final HomeRelativeLayout generateCodeCl;

  @NonNull
  public final HomeRelativeLayout myOnlineStuCl;

  @NonNull
  public final ConstraintLayout myStuCl;

  @NonNull
  public final HomeRelativeLayout myStuFl;

  @NonNull
  public final ConstraintLayout personalCenterCl;

  @NonNull
  public final HomeRelativeLayout personalCenterFl;

  // Arguments are matched only by position, so changing this list means reordering the Impl's
  // casts. A view of the wrong type fails its cast when the binding is built.
  protected ActivityMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeRelativeLayout applyTongjiCl, BannerViewPager bannerViewPager,
      HomeRelativeLayout bindStuCl, HomeRelativeLayout generateCodeCl,
      HomeRelativeLayout myOnlineStuCl, ConstraintLayout myStuCl, HomeRelativeLayout myStuFl,
      ConstraintLayout personalCenterCl, HomeRelativeLayout personalCenterFl) {
    // The Impl passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyTongjiCl = applyTongjiCl;
    this.bannerViewPager = bannerViewPager;
    this.bindStuCl = bindStuCl;
    this.generateCodeCl = generateCodeCl;
    this.myOnlineStuCl = myOnlineStuCl;
    this.myStuCl = myStuCl;
    this.myStuFl = myStuFl;
    this.personalCenterCl = personalCenterCl;
    this.personalCenterFl = personalCenterFl;
  }
}
