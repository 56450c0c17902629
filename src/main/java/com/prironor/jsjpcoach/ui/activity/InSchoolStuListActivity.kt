/*
 * Hosts the in-school student list and picks which list fragment fills the container from the
 * cached areaType. A search icon in the top bar opens SearchStudentActivity for local, unbound
 * searching.
 */
package com.prironor.jsjpcoach.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.databinding.ActivityInschoolStuListLayoutBinding
import com.prironor.jsjpcoach.ui.base.activity.BaseVmDbActivity
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.ui.fragment.MyRootStudentFragment
import com.prironor.jsjpcoach.ui.fragment.MyRootStudentWithYBMFragment
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.putExtras

class InSchoolStuListActivity : BaseVmDbActivity<BaseViewModel, ActivityInschoolStuListLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("在校学员")
        mDatabind.MyTopBarLayout.findViewById<ImageView>(R.id.ivRight)
            .setBackgroundResource(R.drawable.et_search_icon)
        // Only the exact string "1" selects the fragment created with "2", true, false; any other
        // value, null included, gets MyRootStudentFragment with true, false.
        if (CacheUtils.areaType == "1") {
            supportFragmentManager.beginTransaction().apply {
                val stuListFragment = MyRootStudentWithYBMFragment.newInstance("2",true,false)
                replace(R.id.containerFl,stuListFragment,"MyRootStudentWithYBMFragment")
                // The transaction runs synchronously, so the fragment is attached before initView
                // returns, and it does not throw if state was already saved.
                commitNowAllowingStateLoss()
            }
        } else {
            supportFragmentManager.beginTransaction().apply {
                val stuListFragment = MyRootStudentFragment.newInstance(true,false)
                replace(R.id.containerFl,stuListFragment,"MyRootStudentFragment")
                commitNowAllowingStateLoss()
            }
        }
    }

    override fun createObserver() {
        mDatabind.MyTopBarLayout.findViewById<ImageView>(R.id.ivRight).setOnClickListener {
            // The same !! as in other activities: the click throws if the weak reference has been
            // cleared.
            val activity = activityWR.get()!!
            // The extras isBind=false and isLocal=true set how SearchStudentActivity searches.
            activity.startActivity(
                Intent(activity, SearchStudentActivity::class.java).putExtras("isBind" to false, "isLocal" to true)
            )
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_inschool_stu_list_layout
    }

}
