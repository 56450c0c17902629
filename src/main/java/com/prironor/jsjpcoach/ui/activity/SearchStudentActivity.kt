/*
 * Searches students by the name typed in the search field and shows the paged results in a list,
 * with loading, empty and error states and pull-to-refresh. initView reads launch flags from the
 * intent, wires the adapter, refresh layout and search button, and registers a load-state
 * listener. No search runs on open: it starts only on a search tap, a pull-to-refresh or a retry.
 * Each search calls getSearchData, which picks one of several view-model paging queries from those
 * flags and the cached area type, then feeds every emitted PagingData into the adapter. The
 * listener maps the adapter's refresh state onto the load layout and stops the refresh spinner.
 * Row taps open a detail screen, the dialer or the SMS app.
 */
package com.prironor.jsjpcoach.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.action.KeyboardAction
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.databinding.ActivitySearchStuLayoutBinding
import com.prironor.jsjpcoach.ext.init
import com.prironor.jsjpcoach.ui.adapter.StudentAdapter
import com.prironor.jsjpcoach.ui.base.activity.BaseVmDbActivity
import com.prironor.jsjpcoach.ui.divider.DividerItemDecorationWithPadding
import com.prironor.jsjpcoach.ui.viewmodel.SearchModel
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.GlobalUtil
import com.prironor.jsjpcoach.utils.putExtras
import com.prironor.jsjpcoach.widget.LoadDataLayout
import kotlinx.coroutines.launch

class SearchStudentActivity : BaseVmDbActivity<SearchModel, ActivitySearchStuLayoutBinding>()
    , StudentAdapter.OnItemClickListener, KeyboardAction {
    /**
     * When true, getSearchData takes the first branch whatever the cached area type is, and passes
     * this flag on to getStudentList.
     */
    var isBind: Boolean = false
    lateinit var mAdapter: StudentAdapter

    var isLocal: Boolean = false
    /**
     * Stays empty when the intent has no "startTime" extra. In the local branch of area type "1",
     * an empty value selects getSearchLocalYBMStudentList instead of the date-ranged queries.
     */
    var startTime:String = ""
    var endTime:String = ""
    /**
     * Nullable because getStringExtra returns null when the extra is absent. Only the exact value
     * "1" selects getYBMStudentList; null or any other value falls through to getStudentList.
     */
    var isYBM:String? = ""

    override fun layoutId() = R.layout.activity_search_stu_layout

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("搜索学员")
        isBind = intent.getBooleanExtra("isBind", false)
        isLocal = intent.getBooleanExtra("isLocal", false)
        isYBM = intent.getStringExtra("isYBM")
        intent.getStringExtra("startTime")?.let { startTime = it }
        intent.getStringExtra("endTime")?.let { endTime = it }
        mAdapter = StudentAdapter(this, -1)
        // Makes onViewClick below receive taps on the adapter's rows and their buttons.
        mAdapter.mListener = this
        // Retry action of the load layout: it shows the loading state and runs the same search
        // again.
        mDatabind.loadDataLayout.init(true) {
            mDatabind.loadDataLayout.setStatus(LoadDataLayout.LOADING)
            getSearchData()
        }
        mDatabind.recyclerView.init(
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false), mAdapter,
            false
        )
        mDatabind.recyclerView.addItemDecoration(
            DividerItemDecorationWithPadding(
                this, LinearLayoutManager.VERTICAL,
                resources.getDimensionPixelSize(R.dimen.dp_20)
            )
        )

        mDatabind.smartRefreshLayout.setOnRefreshListener {
            getSearchData()
        }
        mDatabind.searchIv.setOnClickListener {
            hideKeyboard(it)
            mDatabind.loadDataLayout.setStatus(LoadDataLayout.LOADING)
            getSearchData()
        }
        mDatabind.cleanSearchEt.setOnClickListener {
            mDatabind.searchNameEt.setText("")
        }
        // Starts in SUCCESS rather than LOADING because nothing is fetched until the user
        // searches.
        mDatabind.loadDataLayout.setStatus(LoadDataLayout.SUCCESS)
        // The listener must be attached before any submitData call so the first refresh result
        // updates the layout.
        addLoadStateListener()
    }

    private fun addLoadStateListener() {
        mAdapter.addLoadStateListener {
            // Only the refresh state drives the screen. Errors or loading while appending later
            // pages are not handled here.
            when (val state = it.refresh) {
                is LoadState.NotLoading -> {
                    mDatabind.smartRefreshLayout.finishRefresh()
                    // EMPTY needs both conditions. A search that ends with zero rows shows EMPTY,
                    // while zero items with more pages still pending shows SUCCESS.
                    if (it.append.endOfPaginationReached && mAdapter.itemCount < 1) {
                        mDatabind.loadDataLayout.setStatus(LoadDataLayout.EMPTY)
                    } else {
                        mDatabind.loadDataLayout.setStatus(LoadDataLayout.SUCCESS)
                    }
                }
                is LoadState.Loading -> {
                }
                is LoadState.Error -> {
                    mDatabind.smartRefreshLayout.finishRefresh()
                    // The callback sets the layout to EMPTY and toasts the message carried by the
                    // exception that dealException2 passes to it.
                    mViewModel.dealException2(state.error, { exception ->
                        mDatabind.loadDataLayout.setStatus(LoadDataLayout.EMPTY)
                        toast(exception.errorMsg)
                    }, true)
                }
            }
        }
    }

    private fun getSearchData() {
        // Each call launches a new coroutine and builds a new flow. The name filter is read from
        // the field at the moment of the call, not while typing.
        lifecycleScope.launch {
            if (isBind) {
                mViewModel.getStudentList(
                    CacheUtils.getStringValue(CacheUtils.CITYID), CacheUtils.userCode,
                    mDatabind.searchNameEt.editableText.toString(), "", "", isBind,
                    startTime, endTime
                ).collect {
                    mAdapter.submitData(it)
                }
            } else {
                // The cached area type "1" selects the branch whose queries include the YBM
                // variants. Every other value uses the plain student queries further down.
                if(CacheUtils.areaType=="1"){
                    if(isLocal){
                        if(TextUtils.isEmpty( startTime)){
                            // Runs when no start time was supplied: a local search filtered by the
                            // cached school id, with no date range.
                            mViewModel.getSearchLocalYBMStudentList(
                                CacheUtils.getStringValue(CacheUtils.CITYID), CacheUtils.userCode,
                                mDatabind.searchNameEt.editableText.toString(),CacheUtils.schoolId,
                            ).collect {
                                mAdapter.submitData(it)
                            }
                        }else{
                            if(isYBM == "1"){
                                mViewModel.getYBMStudentList(
                                    CacheUtils.getStringValue(CacheUtils.CITYID),
                                    CacheUtils.userCode,
                                    mDatabind.searchNameEt.editableText.toString(),
                                    CacheUtils.schoolId, 1, startTime, endTime
                                ).collect {
                                    mAdapter.submitData(it)
                                }
                            }else{
                                mViewModel.getStudentList(
                                    CacheUtils.getStringValue(CacheUtils.CITYID),
                                    CacheUtils.userCode,
                                    mDatabind.searchNameEt.editableText.toString(),
                                    CacheUtils.schoolId,  "", false, startTime, endTime
                                ).collect {
                                    mAdapter.submitData(it)
                                }
                            }
                        }
                    }else{
                        // The non-local search for area type "1" passes an empty string where the
                        // local queries pass the school id.
                        mViewModel.getSearchYBMStudentList(
                            CacheUtils.getStringValue(CacheUtils.CITYID), CacheUtils.userCode,
                            mDatabind.searchNameEt.editableText.toString(),""
                        ).collect {
                            mAdapter.submitData(it)
                        }
                    }
                }else{
                    if(isLocal){
                        // isBind is always false here because the true case returned from the
                        // first branch.
                        mViewModel.getStudentList(
                            CacheUtils.getStringValue(CacheUtils.CITYID), CacheUtils.userCode,
                            mDatabind.searchNameEt.editableText.toString(),CacheUtils.schoolId, "", isBind,
                            startTime, endTime
                        ).collect {
                            mAdapter.submitData(it)
                        }
                    }else{
                        // The non-local search for other area types has no date range and no
                        // school id, only the name filter.
                        mViewModel.getMyStudentList(
                            CacheUtils.getStringValue(CacheUtils.CITYID), CacheUtils.userCode,
                            mDatabind.searchNameEt.editableText.toString(), "", ""
                        ).collect {
                            mAdapter.submitData(it)
                        }
                    }
                }

            }
        }
    }

    override fun createObserver() {
        mViewModel.frgData.observe(this) {
            // The total shown comes from frgData, which is separate from the paged list.
            mDatabind.totalNumberTv.text = it.stuNumber.toString()
        }
    }

    override fun onViewClick(resId: Int, bean: StudentBean) {
        when (resId) {
            R.id.rootView -> {
                // The non-null assertion throws if the weak reference has already been cleared.
                val activity: FragmentActivity = activityWR.get()!!
                activity.startActivity(
                    Intent(activity, StuDetailActivity::class.java).putExtras(
                        *arrayOf("bean" to bean)
                    )
                )
                // Slide transition that plays together with the detail screen launch.
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
            R.id.callPhoneTv -> {
                // A null or empty phone number stops the action with a toast, so no intent is
                // built with a bare "tel:" prefix.
                if (TextUtils.isEmpty(bean.phone)) {
                    toast("暂无联系方式")
                    return
                }
                if (GlobalUtil.isTelephonyEnabled(this)) {
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call, and it runs only when the telephony check passes.
                    val intent = Intent(
                        Intent.ACTION_DIAL, Uri.parse(
                            "tel:" + bean.phone
                        )
                    )
                    startActivity(intent)
                } else {
                    toast("无法拨出号码，请确保您的手机插入SIM卡")
                }
            }
            R.id.sendSmsTv -> {
                if (TextUtils.isEmpty(bean.phone)) {
                    toast("暂无联系方式")
                    return
                }
                // Unlike the call action, the SMS action does no telephony check and opens the
                // messaging app with the number as recipient.
                startActivity(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + bean.phone)
                    )
                )
            }
        }
    }

}
