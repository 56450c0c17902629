/*
 * Shows one student's teaching photos as a paged, two-column staggered grid. The city, id and
 * classId intent extras pick whose photos to request from the view model. Each PagingData the view
 * model emits is handed to the adapter. The adapter's load-state listener then ends the
 * pull-to-refresh animation and switches the LoadDataLayout between success and empty.
 * Pull-to-refresh and the LoadDataLayout callback both call getElectronicPicData again.
 */
package com.prironor.jsjpcoach.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.ext.init
import com.prironor.jsjpcoach.ui.adapter.ElectronicPicAdapter
import com.prironor.jsjpcoach.ui.base.activity.BaseVMActivity
import com.prironor.jsjpcoach.ui.viewmodel.ElectronicPicViewModel
import com.prironor.jsjpcoach.widget.LoadDataLayout
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ElectronicTeachPicShowActivity : BaseVMActivity<ElectronicPicViewModel>() {

    /**
     * Assigned in initView before getElectronicPicData and addLoadStateListener run, since both
     * use it.
     */
    lateinit var mElectronicPicAdapter: ElectronicPicAdapter

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("电子教学日志")
        findViewById<View>(R.id.electronicTeachLayout).findViewById<AppCompatTextView>(R.id.subjectTitleTv).text =
            "查看照片"
        mElectronicPicAdapter = ElectronicPicAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.init(
            staggeredGridLayoutManager,
            mElectronicPicAdapter,
            true
        )
        findViewById<LoadDataLayout>(R.id.loadDataLayout).setEmptyText("暂无培训照片")
        getElectronicPicData()
        addLoadStateListener()
    }

    private fun addLoadStateListener() {
        mElectronicPicAdapter.addLoadStateListener {
            // Only the refresh state picks the branch; the append state is read just to tell a
            // finished, empty list from one still paging.
            when (val refresh = it.refresh) {
                is LoadState.NotLoading -> {
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    // Examples: if the end is reached with 0 items, the layout shows EMPTY; with 5
                    // items it shows SUCCESS; if the end is not yet reached, it shows SUCCESS
                    // whatever the count.
                    if (it.append.endOfPaginationReached) {
                        if (mElectronicPicAdapter.itemCount < 1) {
                            findViewById<LoadDataLayout>(R.id.loadDataLayout).setStatus(LoadDataLayout.EMPTY)
                        } else {
                            findViewById<LoadDataLayout>(R.id.loadDataLayout).setStatus(LoadDataLayout.SUCCESS)
                        }
                    } else {
                        findViewById<LoadDataLayout>(R.id.loadDataLayout).setStatus(LoadDataLayout.SUCCESS)
                    }
                }
                is LoadState.Error -> {
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    // Hands the paging error to the view model with a callback that shows the
                    // empty state and toasts the errorMsg that the callback receives.
                    mViewModel.dealException2(refresh.error, {
                        findViewById<LoadDataLayout>(R.id.loadDataLayout).setStatus(LoadDataLayout.EMPTY)
                        toast(it.errorMsg)
                    }, true)
                }
                is LoadState.Loading -> {
                }
            }
        }
    }

    private fun getElectronicPicData() {
        // Each call starts a separate collection in lifecycleScope, and each submitted PagingData
        // replaces what the adapter showed before.
        lifecycleScope.launch {
            // All three extras must be present and id must parse as a Long; otherwise the !! or
            // toLong() throws inside the coroutine.
            mViewModel.getStudentElectronicTeachPicList(
                intent.getStringExtra("city")!!,
                intent.getStringExtra("id")!!.toLong(),
                intent.getStringExtra("classId")!!
            ).collect {
                mElectronicPicAdapter.submitData(it)
            }
        }
    }

    override fun createObserver() {
        // The lambda passed to init sets LOADING first, so the status shows progress until the
        // listener sets SUCCESS or EMPTY.
        findViewById<LoadDataLayout>(R.id.loadDataLayout).init(true) {
            findViewById<LoadDataLayout>(R.id.loadDataLayout).setStatus(LoadDataLayout.LOADING)
            getElectronicPicData()
        }
        // A refresh re-requests from the first page instead of calling the adapter's refresh; the
        // listener's finishRefresh stops the spinner once the refresh state leaves Loading.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            getElectronicPicData()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_electronic_pic_layout
    }


}
