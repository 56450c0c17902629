/*
 * Shows a paged list of a student's theory results inside StuDetailActivity, with a status layout
 * that switches between loading, empty and success states. The host activity does the actual
 * loading through loadResultData, both on the first lazy load and on retry from the status layout.
 * The adapter's load-state listener then sets the layout status. The fragment only works when
 * hosted by StuDetailActivity, because it casts requireActivity() to that type.
 */
package com.prironor.jsjpcoach.ui.fragment

import android.os.Bundle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.databinding.FrgStuTheoryResultlistLayoutBinding
import com.prironor.jsjpcoach.ext.init
import com.prironor.jsjpcoach.ui.activity.StuDetailActivity
import com.prironor.jsjpcoach.ui.adapter.StudentResultAdapter
import com.prironor.jsjpcoach.ui.base.fragment.BaseVmDbFragment
import com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel
import com.prironor.jsjpcoach.widget.LoadDataLayout
import kotlinx.android.synthetic.main.frg_stu_theory_resultlist_layout.*

class TheoryResultListFragment: BaseVmDbFragment<StuPersonalModel, FrgStuTheoryResultlistLayoutBinding>() {

    // Assigned in initView, so reading it earlier throws.
    lateinit var mAdapter: StudentResultAdapter

    companion object {

        fun newInstance(): TheoryResultListFragment {
            val args = Bundle()
            val fragment = TheoryResultListFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun layoutId(): Int = R.layout.frg_stu_theory_resultlist_layout

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.model = mViewModel
        mViewModel.title.set("成绩表")

        // The adapter must exist before the listener below is attached to it.
        mAdapter = StudentResultAdapter(requireContext())

        // Retry from the status layout asks the host activity to reload.
        dataLoadLayout.init(true) {
            (requireActivity() as StuDetailActivity).loadResultData()
        }

        recyclerView.init(
            LinearLayoutManager(requireContext()),
            mAdapter,
            false
        )

        addLoadStateListener()
    }

    private fun addLoadStateListener() {
        // Only the refresh state is checked, so errors while appending more pages do not change
        // the layout status.
        mAdapter.addLoadStateListener { loadState ->
            when (val state = loadState.refresh) {
                is LoadState.Loading -> {

                }
                is LoadState.NotLoading -> {
                    // Status 12 when paging has ended without any items, otherwise 11
                    if (loadState.append.endOfPaginationReached && mAdapter.itemCount < 1) {
                        dataLoadLayout.setStatus(LoadDataLayout.EMPTY)
                    } else {
                        dataLoadLayout.setStatus(LoadDataLayout.SUCCESS)
                    }
                }
                is LoadState.Error -> {
                    // On failure, the error callback shows the empty state and toasts the message.
                    mViewModel.dealException2(state.error, {
                        dataLoadLayout.setStatus(LoadDataLayout.EMPTY)
                        toast(it.errorMsg)
                    }, true)
                }
            }
        }
    }

    override fun lazyLoadData() {
        // Shows loading first; the load-state listener later replaces this status.
        dataLoadLayout.setStatus(LoadDataLayout.LOADING)
        (requireActivity() as StuDetailActivity).loadResultData()
    }


    // Nothing is observed here, because all UI updates come from the adapter listener.
    override fun createObserver() {

    }

}
