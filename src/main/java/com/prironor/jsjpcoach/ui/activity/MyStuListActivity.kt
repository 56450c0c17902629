/*
 * Shows the student list by placing one of two fragments into containerFl, chosen by
 * CacheUtils.areaType. The top bar's right icon becomes a search button that opens
 * SearchStudentActivity.
 */
package com.prironor.jsjpcoach.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.databinding.ActivityMystuListLayoutBinding
import com.prironor.jsjpcoach.ui.base.activity.BaseVmDbActivity
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.ui.fragment.MyRootStudentFragment
import com.prironor.jsjpcoach.ui.fragment.MyRootStudentWithYBMFragment
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.putExtras

class MyStuListActivity: BaseVmDbActivity<BaseViewModel, ActivityMystuListLayoutBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        initTitle("我的学员")
        mDatabind.MyTopBarLayout.findViewById<ImageView>(R.id.ivRight).setBackgroundResource(R.drawable.et_search_icon)
        // Only the exact string "1" selects the YBM variant. Any other value, including null,
        // falls through to MyRootStudentFragment.
        if (CacheUtils.areaType == "1") {
            supportFragmentManager.beginTransaction().let {
                it.replace(R.id.containerFl, MyRootStudentWithYBMFragment.newInstance("1", false, false), "MyRootStudentWithYBMFragment")
                // The commit runs synchronously, so the fragment is attached before initView
                // returns. It is allowed even if state was already saved, so it does not throw at
                // that point.
                it.commitNowAllowingStateLoss()
            }
        } else {
            supportFragmentManager.beginTransaction().let {
                it.replace(R.id.containerFl, MyRootStudentFragment.newInstance(false, false), "MyRootStudentFragment")
                it.commitNowAllowingStateLoss()
            }
        }
    }

    override fun createObserver() {
        mDatabind.MyTopBarLayout.findViewById<ImageView>(R.id.ivRight).setOnClickListener {
            // The activity comes from a weak reference. The !! throws if that reference has been
            // cleared.
            val activity = activityWR.get()!!
            activity.startActivity(Intent(activity, SearchStudentActivity::class.java)
                .putExtras("isBind" to false, "isLocal" to false))
            // Must follow startActivity directly for the slide animation to apply to this
            // transition.
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_mystu_list_layout
    }
}
