/*
 * Shows a student's face-comparison records in a vertical list backed by FaceCompareAdapter, bound
 * to the shared StuPersonalModel. Loading is not started here: the first lazy load and each
 * pull-to-refresh both call loadCompareData on the hosting StuDetailActivity. The adapter's paging
 * load states close the pull-to-refresh spinner. A refresh error is also passed to the view model,
 * whose callback shows a toast. The fragment must be hosted by StuDetailActivity, because several
 * methods cast the activity to that type and would throw otherwise.
 */
package com.prironor.jsjpcoach.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.databinding.FrgFaceCompareLayoutBinding
import com.prironor.jsjpcoach.ext.init
import com.prironor.jsjpcoach.ui.activity.StuDetailActivity
import com.prironor.jsjpcoach.ui.adapter.FaceCompareAdapter
import com.prironor.jsjpcoach.ui.base.fragment.BaseVmDbFragment
import com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel
import kotlinx.coroutines.Job

class FaceCompareFragment : BaseVmDbFragment<StuPersonalModel, FrgFaceCompareLayoutBinding>() {

    override fun layoutId(): Int = R.layout.frg_face_compare_layout

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.model = mViewModel
        mViewModel.title.set("人脸比对")

        // The adapter must be built before the list setup and the load-state listener below, since
        // mAdapter is lateinit and reading it earlier throws.
        mAdapter = FaceCompareAdapter(mViewModel, requireContext())
        mDatabind.recyclerView.init(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false), mAdapter,false)

        // The spinner is not closed here. It stays open until the adapter reports a refresh state
        // of NotLoading or Error.
        mDatabind.smartRefreshLayout.setOnRefreshListener {
            (requireActivity() as StuDetailActivity).loadCompareData()
        }

        addLoadStateListener()
    }

    override fun lazyLoadData() {
        (requireActivity() as StuDetailActivity).loadCompareData()
    }

    override fun createObserver() {
    }

    private fun addLoadStateListener() {
        // The listener runs on every combined load-state change, but only the refresh state drives
        // the UI. The append state is read only for its end-of-pagination flag.
        mAdapter.addLoadStateListener {
            when (val refresh = it.refresh) {
                is LoadState.NotLoading -> {
                    //第一页也加载完成了
                    if (it.append.endOfPaginationReached && mAdapter.itemCount <= 1) {

                        mDatabind.smartRefreshLayout.finishRefresh()
                    } else {
                        mDatabind.smartRefreshLayout.finishRefresh()
                    }
                }
                is LoadState.Loading -> {
                    //加载显示中
                }

                is LoadState.Error -> {
                    mDatabind.smartRefreshLayout.finishRefresh()
                    // The error is handed to the view model together with a callback that receives
                    // an object carrying errorMsg, which is shown as a toast.
                    mViewModel.dealException2(refresh.error, {
                        toast(it.errorMsg)
                    }, true)
                }
            }
        }


    }

    lateinit var mAdapter: FaceCompareAdapter

    var job: Job? = null
    lateinit var mActivity: StuDetailActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host of any other activity type fails here with a ClassCastException.
        mActivity = context as StuDetailActivity
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * The arguments bundle is empty, so the fragment reads no parameters.
         */
        fun newInstance(): FaceCompareFragment {
            val args = Bundle()
            val fragment = FaceCompareFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
