/*
 * Fragment base with a fixed start-up order. onCreateView inflates layoutId; onViewCreated then
 * gets the ViewModel and calls initView and then createObserver. lazyLoadData runs on the first
 * onResume after each new view. The ViewModel comes from a ViewModelProvider owned by this
 * fragment, for the class getVmClazz returns, so it is kept with the fragment across configuration
 * changes.
 */
package com.prironor.jsjpcoach.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prironor.jsjpcoach.action.ToastAction
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.nbjk.ext.getVmClazz

/**
 * Fragment 基类：每个 Fragment 有自己的 mViewModel，首次可见时调用 lazyLoadData
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment(), ToastAction {

    lateinit var mViewModel: VM

    private var isFirst = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 懒加载：Fragment 第一次可见时执行
     */
    abstract fun lazyLoadData()

    abstract fun createObserver()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so a fragment whose view is recreated, for example coming back
        // from the back stack, loads its data again on its next resume.
        isFirst = true
        mViewModel = ViewModelProvider(this)[getVmClazz(this)]
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
