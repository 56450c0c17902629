/*
 * Hosts a student list for binding students. MyRootStudentFragment is placed in containerFl when
 * the view is built. The top bar's right icon is restyled as a search icon and opens
 * SearchStudentActivity with binding flags.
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
import com.prironor.jsjpcoach.utils.putExtras

class BindStudentActivity : BaseVmDbActivity<BaseViewModel, ActivityInschoolStuListLayoutBinding>() {

    private var frg: MyRootStudentFragment? = null

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("绑定学员")
        mDatabind.MyTopBarLayout.findViewById<ImageView>(R.id.ivRight).setBackgroundResource(R.drawable.et_search_icon)

        supportFragmentManager.beginTransaction().apply {
            // The instance is kept in frg so the field refers to the fragment that is added, and
            // the tag lets it be found later.
            frg = MyRootStudentFragment.newInstance(false, true)
            replace(R.id.containerFl, frg!!, "MyRootStudentFragment")
            // Runs the transaction synchronously, so the fragment is attached before initView
            // returns, and does not throw if state was already saved.
            commitNowAllowingStateLoss()
        }
    }

    override fun createObserver() {
        mDatabind.MyTopBarLayout.findViewById<ImageView>(R.id.ivRight).setOnClickListener {
            val activity = activityWR.get()!!
            // The search screen receives isBind true and isLocal false as extras.
            activity.startActivity(
                Intent(activity, SearchStudentActivity::class.java).putExtras("isBind" to true, "isLocal" to false)
            )
            // This is called right after startActivity so the slide-left animation applies to this
            // transition.
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_inschool_stu_list_layout
    }

}
