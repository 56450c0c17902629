/*
 * A fragment base that inflates layoutId through DataBindingUtil instead of plain inflation, keeps
 * the binding in mDatabind, and returns the binding's root as the fragment's view.
 */
package com.prironor.jsjpcoach.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel

/**
 * 使用 DataBinding 的 Fragment，绑定对象为 mDatabind
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    lateinit var mDatabind: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
}
