package com.prironor.jsjpcoach.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view handles for R.layout.activity_inschool_stu_list_layout (the in-school, bind and enrolment student lists): the included top bar, which has no binding
 * class of its own and so is a plain View, and the container the fragments go into.
 */
public abstract class ActivityInschoolStuListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View MyTopBarLayout;

  @NonNull
  public final FrameLayout containerFl;

  protected ActivityInschoolStuListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View MyTopBarLayout, FrameLayout containerFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MyTopBarLayout = MyTopBarLayout;
    this.containerFl = containerFl;
  }
}
