/*
 * Gives an activity a data binding. onCreate sets the base class's binding flag before the base
 * setup runs. initDataBind then sets the content view from layoutId through DataBindingUtil and
 * keeps the binding in mDatabind.
 */
package com.prironor.jsjpcoach.ui.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel

/**
 * 使用 DataBinding 的 Activity：布局由 DataBindingUtil 设置，绑定对象为 mDatabind
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVMActivity<VM>() {

    lateinit var mDatabind: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        userDataBinding(true)
        super.onCreate(savedInstanceState)
    }

    override fun initDataBind(isAddDecorView: Boolean) {
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // Lets LiveData used in the layout's expressions update the views while this activity is
        // active.
        mDatabind.lifecycleOwner = this
    }
}
