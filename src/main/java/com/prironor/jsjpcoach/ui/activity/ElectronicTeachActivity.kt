/*
 * Shows a paged list of electronic teaching log entries for one student, using the "dqbh" and "id"
 * intent extras. initView builds the adapter and list, starts the first load and attaches a
 * listener that turns the paging refresh state into the LoadDataLayout status and ends
 * pull-to-refresh. createObserver sends retry and pull-to-refresh through the same
 * getElectronicData call. Picture taps from the adapter arrive in electronicPicShow, which opens
 * the picture screen with the same extras plus the class id.
 */
package com.prironor.jsjpcoach.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.ElectronicTeachBean
import com.prironor.jsjpcoach.ext.init
import com.prironor.jsjpcoach.ui.adapter.ElectronicTeachingAdapter
import com.prironor.jsjpcoach.ui.base.activity.BaseVMActivity
import com.prironor.jsjpcoach.ui.viewmodel.ElectronicTeachViewModel
import com.prironor.jsjpcoach.utils.putExtras
import com.prironor.jsjpcoach.widget.LoadDataLayout

import kotlinx.android.synthetic.main.activity_electronic_teach_layout.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * description 电子教学日志
 */
class ElectronicTeachActivity : BaseVMActivity<ElectronicTeachViewModel>(),
    ElectronicTeachingAdapter.IPicShowListener {
    override fun layoutId(): Int = R.layout.activity_electronic_teach_layout

    private lateinit var mElectronicTeachingAdapter: ElectronicTeachingAdapter

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("电子教学日志")

        mElectronicTeachingAdapter = ElectronicTeachingAdapter(this)

        recyclerView.init(
            LinearLayoutManager(activityWR.get(), RecyclerView.VERTICAL, false),
            mElectronicTeachingAdapter, isScroll = true
        )

        // Without this listener, picture taps in a row would not reach electronicPicShow.
        mElectronicTeachingAdapter.mListener = this

        loadDataLayout.setEmptyText("暂无电子教学日志")

        getElectronicData()

        addLoadStateListener()
    }

    /**
     * 添加加载状态监听
     */
    private fun addLoadStateListener() {
        mElectronicTeachingAdapter.addLoadStateListener {
            when (val refresh = it.refresh) {
                is LoadState.NotLoading -> {
                    smartRefreshLayout.finishRefresh()
                    // EMPTY is chosen only when the refresh has finished, appending reached its
                    // end and the adapter holds no items. For example, zero items with more pages
                    // still to load still shows SUCCESS.
                    if (it.append.endOfPaginationReached) {
                        if (mElectronicTeachingAdapter.itemCount < 1) {
                            loadDataLayout.status = LoadDataLayout.EMPTY
                            return@addLoadStateListener
                        }
                    }
                    loadDataLayout.status = LoadDataLayout.SUCCESS
                }

                is LoadState.Error -> {
                    smartRefreshLayout.finishRefresh()
                    // The lambda passed here marks the layout EMPTY and toasts the error's
                    // errorMsg, so a failed load shows the empty view rather than a blank list.
                    mViewModel.dealException2(refresh.error, {
                        loadDataLayout.status = LoadDataLayout.EMPTY
                        toast(it.errorMsg)
                    }, isShowToast = true)
                }

                else -> {}
            }
        }
    }

    override fun createObserver() {

        loadDataLayout.init(true) {
            loadDataLayout.status = LoadDataLayout.LOADING
            //重试
            getElectronicData()
        }

        smartRefreshLayout.setOnRefreshListener { getElectronicData() }
    }

    /**
     * description 获取电子教学日志列表
     */
    private fun getElectronicData() {
        // Each call launches a new coroutine that collects the view model's flow and hands every
        // PagingData to the adapter.
        lifecycleScope.launch {
            // The !! throws if the activity was started without the "dqbh" or "id" extras.
            val city = intent.getStringExtra("dqbh")!!
            val id = intent.getStringExtra("id")!!

            mViewModel.getStudentElectronicTeachList(city, id)
                .collect(object : FlowCollector<PagingData<ElectronicTeachBean>> {
                    override suspend fun emit(value: PagingData<ElectronicTeachBean>) {
                        mElectronicTeachingAdapter.submitData(value)
                    }
                })
        }
    }

    /**
     * description 查看电子教学日志图片
     */
    override fun electronicPicShow(classId: String?) {
        // A null classId does nothing, so no picture screen opens.
        classId?.let {
            // The "dqbh" extra is passed on under the key "city", next to "classId" and "id".
            val params = arrayOf(
                "city" to intent.getStringExtra("dqbh")!!,
                "classId" to it,
                "id" to intent.getStringExtra("id")!!
            )
            Intent(this, ElectronicTeachPicShowActivity::class.java).putExtras(*params)
                .apply {
                    startActivity(this)
                    // This slide-in transition runs right after startActivity.
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                }
        }
    }

}
