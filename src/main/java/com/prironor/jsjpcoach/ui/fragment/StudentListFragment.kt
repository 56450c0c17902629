/*
 * Shows a paged list of students for one state value, which arrives as the state argument and is
 * forwarded to StudentAdapter. The fragment never loads data itself. First display,
 * pull-to-refresh and retry all send a LoadStuEvent carrying the state. The adapter's load-state
 * callbacks then stop the refresh indicator and switch dataLoadLayout between loading, empty and
 * success. Item taps come back through onViewClick to dial, send a text or open the student's
 * detail screen.
 */
package com.prironor.jsjpcoach.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.sendEvent
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.event.LoadStuEvent
import com.prironor.jsjpcoach.ext.init
import com.prironor.jsjpcoach.ui.activity.StuDetailActivity
import com.prironor.jsjpcoach.ui.adapter.StudentAdapter
import com.prironor.jsjpcoach.ui.base.fragment.BaseVmFragment
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.ui.divider.ItemSpaceDecoration2
import com.prironor.jsjpcoach.utils.GlobalUtil
import com.prironor.jsjpcoach.utils.putExtras
import com.prironor.jsjpcoach.widget.LoadDataLayout
import kotlinx.android.synthetic.main.frg_student_list_layout.view.*

class StudentListFragment : BaseVmFragment<BaseViewModel>() ,StudentAdapter.OnItemClickListener{
    // Defaults to 1, both here and when the argument is missing.
    var state: Int = 1
    lateinit var mAdapter : StudentAdapter

    companion object {
        val TAG = "StudentListFragment"
        fun newInstance(state: Int): StudentListFragment {
            val fragment = StudentListFragment()
            val bundle = Bundle()
            bundle.putInt("state",state)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        state = requireArguments().getInt("state",1)
        mAdapter = StudentAdapter(requireContext(),state)
        // The fragment registers itself so that adapter item clicks reach onViewClick.
        mAdapter.mListener = this
        requireView().recyclerView.init(LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false),mAdapter,false)
        requireView().recyclerView.addItemDecoration(ItemSpaceDecoration2(resources.getDimensionPixelSize(R.dimen.dp_20)))

        requireView().smartRefreshLayout.setOnRefreshListener { loadStuList(state) }

        requireView().dataLoadLayout.init(true) { loadStuList(state) }

        addLoadStateListener()
    }

    private fun addLoadStateListener() {
        mAdapter.addLoadStateListener {
            // The empty status needs both the end of pagination and zero items. A finished refresh
            // that has items, or that may still append more, shows success.
            when (val refresh = it.refresh) {
                is LoadState.NotLoading -> {
                    requireView().smartRefreshLayout.finishRefresh()
                    if (it.append.endOfPaginationReached  && mAdapter.itemCount < 1) {
                        requireView().dataLoadLayout.setStatus(LoadDataLayout.EMPTY)
                    } else {
                        requireView().dataLoadLayout.setStatus(LoadDataLayout.SUCCESS)
                    }

                }
                is LoadState.Loading -> {

                }
                is LoadState.Error -> {
                    requireView().smartRefreshLayout.finishRefresh()
                    // The error goes to the base view model's dealException2. Its callback marks
                    // the list empty and shows the resulting message as a toast.
                    mViewModel.dealException2(refresh.error, {
                        requireView().dataLoadLayout.setStatus(LoadDataLayout.EMPTY)
                        toast(it.errorMsg)
                    },true)
                }
            }
        }
    }

    // Only sends the event. The UI updates come later from the adapter's load-state listener, not
    // from here.
    private fun loadStuList(state :Int) {
        sendEvent(LoadStuEvent(state))
    }

    override fun createObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.frg_student_list_layout
    }

    override fun lazyLoadData() {
        // The loading status is set before the request so the layout shows progress until the
        // first load state arrives.
        loading()
        loadStuList(state)
    }

    fun loading() {
        requireView().dataLoadLayout.setStatus(LoadDataLayout.LOADING)
    }

    override fun onViewClick(resId: Int, bean: StudentBean) {
        when(resId) {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. When the telephony check fails, a toast is shown instead.
            R.id.callPhoneTv -> {
                if (TextUtils.isEmpty(bean.phone)) {
                    toast("暂无联系方式")
                } else {
                    if (GlobalUtil.isTelephonyEnabled(requireContext())) {
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data = Uri.parse("tel:${bean.phone}")
                        intent.data = data
                        startActivity(intent)
                    } else {
                        toast("无法拨出号码，请确保您的手机插入SIM卡")
                    }
                }
            }
            // The smsto: URI opens a messaging app addressed to the phone number. No telephony
            // check is made on this path.
            R.id.sendSmsTv -> {
                if (TextUtils.isEmpty(bean.phone)) {
                    toast("暂无联系方式")
                } else {
                    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${bean.phone}")))
                }
            }
            R.id.rootView -> {
                val activity = requireActivity()
                // Passes the whole bean under "bean", then applies the same slide transition used
                // for the other detail screens.
                activity.startActivity(Intent(activity, StuDetailActivity::class.java).putExtras("bean" to bean))
                activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out)
            }
        }
    }
}
