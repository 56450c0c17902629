/*
 * Shows the students for a date range received by Intent, inside a StudentListFragment whose
 * adapter is fed from MyStuModel queries. initView reads the extras and attaches the fragment.
 * createObserver wires the search icon, which forwards the same range to SearchStudentActivity,
 * and subscribes to LoadStuEvent broadcasts until ON_DESTROY. In the shown code, the list loads
 * only when such an event arrives.
 */
package com.prironor.jsjpcoach.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.databinding.ActivityInschoolStuListLayoutBinding
import com.prironor.jsjpcoach.event.LoadStuEvent
import com.prironor.jsjpcoach.ui.base.activity.BaseVmDbActivity
import com.prironor.jsjpcoach.ui.fragment.StudentListFragment
import com.prironor.jsjpcoach.ui.viewmodel.MyStuModel
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.putExtras

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TongjiStuListActivity : BaseVmDbActivity<MyStuModel, ActivityInschoolStuListLayoutBinding>(){


    /**
     * These fields are filled from Intent extras in initView and passed unchanged to both list
     * queries and the search screen.
     */
    var startTime  = ""
    var endTime  = ""
    var isYBM  = "" // "1" 时加载 YBM 学员列表

    lateinit var frg:StudentListFragment
    // The list's collector, cancelled when a new load starts.
    private var loadJob: Job? = null

    override fun layoutId(): Int {
        return R.layout.activity_inschool_stu_list_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("报名学员信息")
        mDatabind.MyTopBarLayout.findViewById<ImageView>(R.id.ivRight).setBackgroundResource(R.drawable.et_search_icon)
        // getStringExtra returns null for an absent key, so a missing extra throws here and the
        // screen fails to open.
        startTime = intent.getStringExtra("startTime")!!
        endTime = intent.getStringExtra("endTime")!!
        isYBM = intent.getStringExtra("isYbm")!!

        val transaction = supportFragmentManager.beginTransaction()
        frg = StudentListFragment.newInstance(-1)
        transaction.replace(R.id.containerFl,frg, StudentListFragment.TAG)
        // commitNow runs the transaction synchronously, so frg is attached by the time this method
        // returns.
        transaction.commitNowAllowingStateLoss()

    }

    override fun createObserver() {
        mDatabind.MyTopBarLayout.findViewById<ImageView>(R.id.ivRight).setOnClickListener {
            val activity = activityWR.get()!!
            activity.startActivity(Intent(activity, SearchStudentActivity::class.java).putExtras("isBind" to false,"isLocal" to true
            ,"startTime" to startTime,"endTime" to endTime,"isYBM" to isYBM))
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }

        // 订阅 LoadStuEvent 事件，页面销毁时取消
        val tags = arrayOf<String>()
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in broadcastChannel.openSubscription()) {
                if (bus.event is LoadStuEvent && (tags.isEmpty() || bus.tag in tags)) {
                    // Without this cancel, an earlier collector would keep running and submit data
                    // to the same adapter alongside the new one.
                    loadJob?.cancel()
                    loadJob = lifecycleScope.launch {
                        // The two branches share the cached city, user code, school id and date
                        // range, and differ only in the query and its fixed arguments.
                        if (isYBM.equals("1")){
                            mViewModel.getYBMStudentList(CacheUtils.getStringValue(CacheUtils.CITYID), CacheUtils.userCode, "",CacheUtils.schoolId,1,startTime,endTime).collect {
                                frg.mAdapter.submitData(it)
                            }
                        }else{
                            mViewModel.getStudentList(CacheUtils.getStringValue(CacheUtils.CITYID), CacheUtils.userCode, "", CacheUtils.schoolId,"",false,startTime,endTime).collect {
                                frg.mAdapter.submitData(it)
                            }
                        }

                    }
                }
            }
        }


    }

}
