/*
 * Shows a student's sign-in and sign-out records in a vertical list backed by StudentSignAdapter,
 * with a LoadDataLayout status view wrapped around it. A lazy load sets that view to LOADING and
 * asks the hosting StuDetailActivity to run loadSignData. The adapter's refresh load state then
 * replaces the status: EMPTY when paging has ended with no rows or the load failed, and SUCCESS
 * otherwise. On an error, a toast is also shown through the view model's exception handler.
 */
package com.prironor.jsjpcoach.ui.fragment

import android.os.Bundle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.databinding.FrgSignRecordLayoutBinding
import com.prironor.jsjpcoach.ext.init
import com.prironor.jsjpcoach.ui.activity.StuDetailActivity
import com.prironor.jsjpcoach.ui.adapter.StudentSignAdapter
import com.prironor.jsjpcoach.ui.base.fragment.BaseVmDbFragment
import com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel
import com.prironor.jsjpcoach.widget.LoadDataLayout

class SignRecordFragment : BaseVmDbFragment<StuPersonalModel, FrgSignRecordLayoutBinding>() {

    override fun layoutId(): Int = R.layout.frg_sign_record_layout

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.model = mViewModel
        mViewModel.title.set("签到签退表")

        mAdapter = StudentSignAdapter(requireContext())

        // The lambda given to the status layout reloads sign data through the activity, so any
        // reload it triggers follows the same path as the first load.
        requireView().findViewById<LoadDataLayout>(R.id.dataLoadLayout).init(true, {
            (requireActivity() as StuDetailActivity).loadSignData()
        })

        requireView().findViewById<RecyclerView>(R.id.recyclerView).init(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false),
            mAdapter,false)

        addLoadStateListener()
    }

    override fun lazyLoadData() {
        // LOADING is set before the fetch starts, and it stays until the load-state listener
        // switches the status to EMPTY or SUCCESS.
        requireView().findViewById<LoadDataLayout>(R.id.dataLoadLayout).setStatus(LoadDataLayout.LOADING)
        (requireActivity() as StuDetailActivity).loadSignData()
    }

    override fun createObserver() {
    }

    private fun addLoadStateListener() {
        mAdapter.addLoadStateListener {
            when (val refresh = it.refresh) {
                is LoadState.NotLoading -> {
                    //第一页也加载完成了
                    if (it.append.endOfPaginationReached && mAdapter.itemCount < 1) {
                        requireView().findViewById<LoadDataLayout>(R.id.dataLoadLayout).setStatus(LoadDataLayout.EMPTY)
                    } else {
                        requireView().findViewById<LoadDataLayout>(R.id.dataLoadLayout).setStatus(LoadDataLayout.SUCCESS)
                    }
                }
                is LoadState.Loading -> {
                    //加载显示中
                }

                is LoadState.Error -> {
                    // On failure, the callback shows EMPTY rather than an error status, then
                    // toasts the message.
                    mViewModel.dealException2(refresh.error, {
                        requireView().findViewById<LoadDataLayout>(R.id.dataLoadLayout).setStatus(LoadDataLayout.EMPTY)
                        toast(it.errorMsg)
                    }, true)
                }
            }
        }
    }

    lateinit var mAdapter: StudentSignAdapter


    companion object {
        /**
         * The arguments bundle is empty, so the fragment has no parameters to read.
         */
        fun newInstance(): SignRecordFragment {
            val args = Bundle()
            val fragment = SignRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
