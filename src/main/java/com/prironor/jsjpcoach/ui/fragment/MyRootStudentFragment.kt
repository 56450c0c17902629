/*
 * Shows a coach's students split across five subject pages in a ViewPager2, with a tab strip whose
 * titles carry a count badge. initView builds the five list pages, the tab titles and one
 * load-state record per subject, then registers the page callback. A LoadStuEvent starts loadStu
 * for one subject, which collects that subject's paged data into the matching page's adapter.
 * Counts come back through the view model's frgData; the observer stores each one and badges that
 * tab. Switching pages re-badges the selected tab from the stored count, so at most one badge is
 * visible at a time.
 */
package com.prironor.jsjpcoach.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.drake.channel.receiveEvent
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.StuLoadNumberBean
import com.prironor.jsjpcoach.databinding.FrgMyStudentRootLayoutBinding
import com.prironor.jsjpcoach.event.LoadStuEvent
import com.prironor.jsjpcoach.ext.desensitization
import com.prironor.jsjpcoach.ui.base.fragment.BaseVmDbFragment
import com.prironor.jsjpcoach.ui.viewmodel.MyStuModel
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.GlobalUtil
import com.prironor.jsjpcoach.utils.UITool
import com.prironor.jsjpcoach.widget.magicindicator.ViewPager2Helper
import com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyRootStudentFragment : BaseVmDbFragment<MyStuModel, FrgMyStudentRootLayoutBinding>() {

    companion object {

        const val TAG = "MyRootStudentFragment"

        /**
         * 创建实例并传入参数
         * isLocal：是否本地驾校学员
         * */
        fun newInstance(isLocal: Boolean, isBind: Boolean): MyRootStudentFragment {
            val args = Bundle()
            args.putBoolean("isLocal", isLocal)
            args.putBoolean("isBind", isBind)
            val fragment = MyRootStudentFragment()
            fragment.arguments = args
            return fragment
        }
    }
    var isBind = false
    var isLocal = false
    private var mCurrentPage = 0
    /**
     * Holds the five StudentListFragment pages in subject order; loadStu casts entries here by
     * state minus one, so index 0 is state 1.
     */
    var createFragments: MutableList<Fragment> = mutableListOf()
    // The collector of each subject's list, cancelled when a new load for that subject starts.
    private val loadJobs = arrayOfNulls<Job>(5)
    /**
     * Titles are in the same order as the pages and states 1 to 5, so tab i labels page i.
     */
    val createTitles = arrayListOf(
        GlobalUtil.getString(R.string.subject_one_str),
        GlobalUtil.getString(R.string.subject_two_str),
        GlobalUtil.getString(R.string.subject_three_str),
        GlobalUtil.getString(R.string.subject_four_str),
        GlobalUtil.getString(R.string.subject_by_str)
    )
    /**
     * Filled in initView; the loops that dereference entries with !! rely on initView having run
     * first.
     */
    var textViewArrays: Array<BadgePagerTitleView?> = arrayOfNulls(5)
    /**
     * One record per subject, at the same indices as the pages, holding the last reported count
     * and whether any count has arrived yet.
     */
    var stuLoadNumberBeans:MutableList<StuLoadNumberBean> = mutableListOf()

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Hides every badge, then shows only the selected tab's count, and only if a count for
            // that subject has already been stored; an unloaded subject, still at -1, leaves all
            // badges hidden.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mCurrentPage = position
                if(stuLoadNumberBeans[position].isLoaded){
                    val badgePagerTitleView = textViewArrays[position]

                    for (i in 0 until 5) {
                        val textView = (textViewArrays[i]!!.badgeView) as AppCompatTextView
                        textView.visibility = View.GONE
                    }
                    if (badgePagerTitleView != null) {
                        val textView = (badgePagerTitleView.badgeView) as AppCompatTextView

                        // A count of zero or less hides the badge, and "0" is only set as its
                        // hidden text.
                        if(stuLoadNumberBeans[position].number<= 0){
                            textView.visibility = View.GONE
                            textView.text = "0"
                        } else{
                            textView.visibility = View.VISIBLE
                            textView.text = stuLoadNumberBeans[position].number.toString()
                        }
                        // Wider numbers get a larger left shift: 99 uses -6dp from the title's
                        // right edge, while 100 or more uses -12dp.
                        if (stuLoadNumberBeans[position].number < 100) {
                            badgePagerTitleView.xBadgeRule = BadgeRule(
                                BadgeAnchor.CONTENT_RIGHT,
                                -UITool.dip2px(requireContext(), 6.0)
                            )
                        } else {
                            badgePagerTitleView.xBadgeRule = BadgeRule(
                                BadgeAnchor.CONTENT_RIGHT,
                                -UITool.dip2px(requireContext(), 12.0)
                            )
                        }
                        badgePagerTitleView.yBadgeRule = BadgeRule(
                            BadgeAnchor.CONTENT_TOP,
                            -UITool.dip2px(requireContext(), 6.0)
                        )
                    }
                }
            }
        }

    /**
     * Reads and writes the view model's edit flag directly, so the layout bound to stuModel sees
     * the same value.
     */
    var editStatus: Boolean
        get() = mViewModel.isEditModel.get()
        set(isEdit) {
            mViewModel.isEditModel.set(isEdit)
        }


    override fun initView(savedInstanceState: Bundle?) {
        isLocal = requireArguments().getBoolean("isLocal")
        isBind = requireArguments().getBoolean("isBind")
        mDatabind.stuModel = mViewModel
        mViewModel.isEditModel.set(false)

        // Clearing before refilling keeps repeated initView calls from stacking duplicate pages
        // and load records.
        createFragments.clear()
        createFragments.add(StudentListFragment.newInstance(1))
        createFragments.add(StudentListFragment.newInstance(2))
        createFragments.add(StudentListFragment.newInstance(3))
        createFragments.add(StudentListFragment.newInstance(4))
        createFragments.add(StudentListFragment.newInstance(5))
        ViewPager2Helper.initMagicIndicator(
            requireContext(),
            createTitles,
            mDatabind.viewPager,
            mDatabind.tabLayout
        )
        // With five pages, a limit of five keeps every page created and retained, so the instances
        // that loadStu writes into stay attached while the user swipes.
        mDatabind.viewPager.offscreenPageLimit = 5
        mDatabind.viewPager.desensitization()
        stuLoadNumberBeans.clear()
        // 获取带数字提示的导航标题，并初始化各科目的加载状态
        for (i in 0 until 5) {
            val navigator =
                mDatabind.tabLayout.navigator as CommonNavigator
            val title = navigator.getPagerTitleView(i) as BadgePagerTitleView
            textViewArrays[i] = title
            val stuLoadNumberBean = StuLoadNumberBean()
            stuLoadNumberBean.isLoaded = false
            // -1 together with isLoaded false marks a subject whose count has not arrived yet.
            stuLoadNumberBean.number = -1
            stuLoadNumberBeans.add(stuLoadNumberBean)
        }

        // 步骤
        // 1. 创建ViewPager页面的适配器
        val adapter = VpActivityAdapter(this)
        adapter.addFragments(createFragments)
        // 2. 给ViewPager设置适配器
        mDatabind.viewPager.adapter = adapter
        // Registered only after the load records are filled, because onPageSelected indexes
        // stuLoadNumberBeans by position.
        mDatabind.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }


    /**
     * state runs from 1 to 5 and picks both the job slot and the page, e.g. state 3 uses
     * loadJobs[2] and createFragments[2].
     */
    private fun loadStu(state: Int) {
        // Cancelling the old collector first stops an earlier flow for the same subject from still
        // submitting pages into that list.
        loadJobs[state - 1]?.cancel()
        loadJobs[state - 1] = lifecycleScope.launch {
            // isLocal takes priority over isBind; the two branches differ only in the boolean
            // passed to getStudentList, and when neither flag is set, getMyStudentList is used
            // with fewer arguments.
            if (isLocal) {
                val studentLists = mViewModel.getStudentList(
                    CacheUtils.getStringValue(CacheUtils.CITYID),
                    CacheUtils.userCode,
                    "",
                    CacheUtils.schoolId,
                    state.toString(),
                    false,
                    "",
                    ""
                )
                // Each emitted value from the view model's flow is submitted to the subject's page
                // adapter inside the lifecycleScope coroutine, which ends with the fragment's
                // lifecycle.
                studentLists.collect {
                    (createFragments[state - 1] as StudentListFragment).mAdapter.submitData(it)
                }
            } else if (isBind) {
                val studentLists = mViewModel.getStudentList(
                    CacheUtils.getStringValue(CacheUtils.CITYID),
                    CacheUtils.userCode,
                    "",
                    CacheUtils.schoolId,
                    state.toString(),
                    true,
                    "",
                    ""
                )
                studentLists.collect {
                    (createFragments[state - 1] as StudentListFragment).mAdapter.submitData(it)
                }
            } else{
                val myStudentLists = mViewModel.getMyStudentList(
                    CacheUtils.getStringValue(CacheUtils.CITYID),
                    CacheUtils.userCode,
                    "",
                    "",
                    state.toString()
                )
                myStudentLists.collect {
                    (createFragments[state - 1] as StudentListFragment).mAdapter.submitData(it)
                }
            }
        }
    }

    override fun createObserver() {
        // Each LoadStuEvent restarts loading for the subject named by its state.
        receiveEvent<LoadStuEvent> {
            loadStu(it.state)
        }
        // Stores the reported count for mCurState and marks that subject loaded, so later page
        // switches can redraw its badge.
        mViewModel.frgData.observe(this) {
            try {
                // mCurState is 1-based; a value outside 1 to 5 makes the index throw, which the
                // surrounding catch absorbs.
                val badgePagerTitleView = textViewArrays[it.mCurState - 1]

                // As in onPageSelected, every badge is hidden first, so only the subject whose
                // count just arrived shows one.
                for (i in 0 until 5) {
                    val textView = (textViewArrays[i]!!.badgeView) as AppCompatTextView
                    textView.visibility = View.GONE
                }
                stuLoadNumberBeans[it.mCurState-1].number = it.stuNumber
                stuLoadNumberBeans[it.mCurState-1].isLoaded = true
                if (badgePagerTitleView != null) {
                    val textView = (badgePagerTitleView.badgeView) as AppCompatTextView
                    if(it.stuNumber <= 0){
                        textView.visibility = View.GONE
                        textView.text = "0"
                    } else{
                        textView.visibility = View.VISIBLE
                        textView.text = it.stuNumber.toString()
                    }

                    // Same offsets as page selection: a count of 42 shifts the badge -6dp, a count
                    // of 150 shifts it -12dp, and both raise it 6dp above the title's top.
                    if (it.stuNumber < 100) {
                        badgePagerTitleView.xBadgeRule = BadgeRule(
                            BadgeAnchor.CONTENT_RIGHT,
                            -UITool.dip2px(requireContext(), 6.0)
                        )
                    } else {
                        badgePagerTitleView.xBadgeRule = BadgeRule(
                            BadgeAnchor.CONTENT_RIGHT,
                            -UITool.dip2px(requireContext(), 12.0)
                        )
                    }
                    badgePagerTitleView.yBadgeRule = BadgeRule(
                        BadgeAnchor.CONTENT_TOP,
                        -UITool.dip2px(requireContext(), 6.0)
                    )
                }
            } catch (e: Exception) {
            }


        }
    }

    override fun layoutId(): Int {
        return R.layout.frg_my_student_root_layout
    }

    override fun lazyLoadData() {
    }

    /**
     * Serves pages from a list filled in advance instead of building new ones in createFragment,
     * so the pager shows exactly the instances the host fragment keeps.
     */
    class VpActivityAdapter : FragmentStateAdapter {
        constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
        // Pages of a fragment's pager are its children, so they leave with it.
        constructor(fragment: Fragment) : super(fragment)

        var fragments: MutableList<Fragment> = mutableListOf<Fragment>()

        fun addFragments(fragment: List<Fragment>) {
            fragments.addAll(fragment)
        }

        /**
         * The count follows the list, so pages must be added before the adapter is attached to the
         * pager.
         */
        override fun getItemCount(): Int = fragments.size

        /**
         * Returns the stored instance for the position; position maps to subject state minus one.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
