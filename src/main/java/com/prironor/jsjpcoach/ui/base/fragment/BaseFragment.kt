/*
 * A fragment base for layouts without data binding: it keeps the view inflated by BaseVmFragment
 * from layoutId in rootView, so subclasses can reach their views after onCreateView.
 */
package com.prironor.jsjpcoach.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel

/**
 * 不使用 DataBinding 的 Fragment，根布局为 rootView
 */
abstract class BaseFragment<VM : BaseViewModel> : BaseVmFragment<VM>() {

    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }
}
