/*
 * Declares the bindable title text, visibility flag and click handler for the include_title_layout
 * header, plus its two exposed views. Each variable is held as an ObservableField or a proxy
 * reference, which the implementation observes or reads. The getters return the stored references,
 * which stay null until their setters run. Static inflate and bind helpers create or attach the
 * binding for this layout, and the shorter overloads supply the default binding component.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prironor.jsjpcoach.ui.fragment.StudentInfoDetailFragment;

public abstract class IncludeTitleLayoutBinding extends ViewDataBinding {
  /**
   * Only dot1Tv and electronicTeachFl are exposed. The text view that shows the title stays
   * private in the implementation.
   */
  protected IncludeTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dot1Tv, AppCompatButton electronicTeachFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot1Tv = dot1Tv;
    this.electronicTeachFl = electronicTeachFl;
  }

  /**
   * Held as the field itself, so later set calls on it update the title without calling
   * setTitleStr again.
   */
  @Bindable
  protected ObservableField<String> mTitleStr;

  @Bindable
  protected ObservableField<Boolean> mIsShow;

  /**
   * Read when the button is clicked, not during a bind pass.
   */
  @Bindable
  protected StudentInfoDetailFragment.ClickProxy mClickProxy;

  @NonNull
  public final AppCompatTextView dot1Tv;

  @NonNull
  public final AppCompatButton electronicTeachFl;

  public abstract void setTitleStr(@Nullable ObservableField<String> titleStr);

  @Nullable
  public ObservableField<String> getTitleStr() {
    return mTitleStr;
  }

  public abstract void setIsShow(@Nullable ObservableField<Boolean> isShow);

  @Nullable
  public ObservableField<Boolean> getIsShow() {
    return mIsShow;
  }

  public abstract void setClickProxy(@Nullable StudentInfoDetailFragment.ClickProxy ClickProxy);

  @Nullable
  public StudentInfoDetailFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates include_title_layout with the given root and attach flag, and returns the binding
    // instead of the view.
    return ViewDataBinding.<IncludeTitleLayoutBinding>inflateInternal(inflater, com.prironor.jsjpcoach.R.layout.include_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleLayoutBinding>inflateInternal(inflater, com.prironor.jsjpcoach.R.layout.include_title_layout, null, false, component);
  }

  public static IncludeTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated include_title_layout.
    return (IncludeTitleLayoutBinding)bind(component, view, com.prironor.jsjpcoach.R.layout.include_title_layout);
  }
}
