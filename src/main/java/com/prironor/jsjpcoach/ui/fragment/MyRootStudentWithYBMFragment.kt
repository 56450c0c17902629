/*
 * Hosts six student-list tabs in a ViewPager2 with a tab indicator, and shows each tab's student
 * count as a badge on its title. A received LoadStuEvent calls loadStu for one tab index. loadStu
 * picks a view-model list request based on that index, isLocal and isBind, and streams the paged
 * results into that tab's StudentListFragment adapter. Counts arrive through frgData and are
 * cached in stuLoadNumberBeans. The page-change callback uses that cache to redraw the selected
 * tab's badge. initView must run before any event or count arrives, because it fills the arrays
 * that both paths index.
 */
package com.prironor.jsjpcoach.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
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
import kotlinx.coroutines.flow.collect

class MyRootStudentWithYBMFragment : BaseVmDbFragment<MyStuModel,FrgMyStudentRootLayoutBinding>() {

    /**
     * Position in this list equals the state index used by loadStu, which casts each entry to
     * StudentListFragment.
     */
    var createFragments = mutableListOf<Fragment>()
    // The collector of each tab's list, cancelled when a new load for that tab starts.
    private val loadJobs = arrayOfNulls<Job>(6)
    /**
     * Tab titles in page order; index 0 is the tab that loadStu serves with the YBM request.
     */
    val createTitles = arrayListOf<String>(
        GlobalUtil.getString(R.string.subject_ybm_str),
        GlobalUtil.getString(R.string.subject_one_str),
        GlobalUtil.getString(R.string.subject_two_str),
        GlobalUtil.getString(R.string.subject_three_str),
        GlobalUtil.getString(R.string.subject_four_str),
        GlobalUtil.getString(R.string.subject_by_str)
    )
    /**
     * Null until initView fills all six slots from the navigator; the badge code dereferences
     * every slot with !!.
     */
    var textViewArrays = arrayOfNulls<BadgePagerTitleView>(6)

    private var mCurrentPage = 0
    /**
     * One entry per tab, starting as not loaded with number -1 until frgData reports a count for
     * that tab.
     */
    var stuLoadNumberBeans = mutableListOf<StuLoadNumberBean>()

    /**
     * Last tab index requested by loadStu or selected in the pager.
     */
    var mState = 0
    /**
     * Together with isBind, chooses which list request loadStu makes for tabs 1 to 5.
     */
    var isLocal = false
    var isBind = false
    /**
     * Only compared with "1" when building the YBM request.
     */
    private var type = ""

    companion object {
        const val TAG = "MyRootStudentWithYBMFragment"

        /**
         * All three values are read back in initView via requireArguments; type is unwrapped with
         * !!, so it must be present.
         */
        fun newInstance(type: String, isLocal:Boolean, isBind:Boolean): MyRootStudentWithYBMFragment {
            val fragment = MyRootStudentWithYBMFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putBoolean("isLocal", isLocal)
            bundle.putBoolean("isBind", isBind)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 切换编辑模式
     */
    fun setEditStatus(isEdit: Boolean) {
        // The same flag is bound into the layout, because initView assigns the view model to the
        // binding.
        mViewModel.isEditModel.set(isEdit)
    }

    /**
     * 获取状态
     */
    fun getEditStatus(): Boolean {
        return mViewModel.isEditModel.get()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Arguments are re-read on every view creation, so the fields match the bundle given to
        // newInstance.
        isLocal = requireArguments().getBoolean("isLocal")
        isBind = requireArguments().getBoolean("isBind")
        type = requireArguments().getString("type")!!
        mDatabind.stuModel = mViewModel
        mViewModel.isEditModel.set(false)

        // Clearing first stops a second view creation from adding another six pages.
        createFragments.clear()
        createFragments.add(StudentListFragment.newInstance(0))
        createFragments.add(StudentListFragment.newInstance(1))
        createFragments.add(StudentListFragment.newInstance(2))
        createFragments.add(StudentListFragment.newInstance(3))
        createFragments.add(StudentListFragment.newInstance(4))
        createFragments.add(StudentListFragment.newInstance(5))
        // The loop below casts the tab layout's navigator to CommonNavigator and reads its title
        // views, so this setup has to come first.
        ViewPager2Helper.initMagicSixIndicator(
            requireContext(),
            createTitles,
            mDatabind.viewPager,
            mDatabind.tabLayout
        )
        // With six pages and a limit of 6, every page stays attached once created, so each tab's
        // list survives swiping away.
        mDatabind.viewPager.offscreenPageLimit = 6
        mDatabind.viewPager.desensitization()
        // Cleared and rebuilt together with textViewArrays, so both stay six long and aligned by
        // tab index.
        stuLoadNumberBeans.clear()
        for(i in 0 until 6){
            textViewArrays[i] = (mDatabind.tabLayout.navigator as CommonNavigator).getPagerTitleView(i) as BadgePagerTitleView
            stuLoadNumberBeans.add(
                StuLoadNumberBean().apply {
                    isLoaded = false
                    number = -1
                }
            )
        }
        // Each page is the exact fragment instance in createFragments, which is why loadStu can
        // reach a tab's adapter by index.
        mDatabind.viewPager.adapter = VpActivityAdapter(this).apply {
            addFragments(createFragments)
        }
        mDatabind.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Cancelling the tab's previous job first means only one Flow feeds that adapter. For example,
     * state 2 with isLocal true cancels loadJobs[2] and collects getStudentList with "2" and
     * false.
     */
    private fun loadStu(state: Int) {
        mState = state
        loadJobs[state]?.cancel()
        loadJobs[state] = lifecycleScope.launch {
            // Tab 0 always takes this branch whatever isLocal or isBind is. For the other tabs,
            // isLocal is checked before isBind.
            if(mState == 0) {
                // type 为 "1" 时传 0，否则传 1
                mViewModel.getYBMStudentList(
                    CacheUtils.getStringValue(CacheUtils.CITYID),
                    CacheUtils.userCode,
                    "",
                    CacheUtils.schoolId,
                    if (type != "1") 1 else 0,
                    "",
                    ""
                ).collect {
                    (createFragments[state] as StudentListFragment).mAdapter.submitData(it)
                }
            }else if(isLocal) {
                // Local mode: the tab index is passed as a string, and the boolean argument is
                // false.
                mViewModel.getStudentList(
                    CacheUtils.getStringValue(CacheUtils.CITYID),
                    CacheUtils.userCode,
                    "",
                    CacheUtils.schoolId,
                    state.toString(),
                    false,
                    "",
                    ""
                ).collect {
                    (createFragments[state] as StudentListFragment).mAdapter.submitData(it)
                }
            }else if(isBind){
                // Bound mode: same request as the local branch, but the boolean argument is true.
                mViewModel.getStudentList(
                    CacheUtils.getStringValue(CacheUtils.CITYID),
                    CacheUtils.userCode,
                    "",
                    CacheUtils.schoolId,
                    state.toString(),
                    true,
                    "",
                    ""
                ).collect {
                    (createFragments[state] as StudentListFragment).mAdapter.submitData(it)
                }
            }else {
                // Used when neither flag is set; this call takes fewer arguments than the other
                // branches.
                mViewModel.getMyStudentList(
                    CacheUtils.getStringValue(CacheUtils.CITYID),
                    CacheUtils.userCode,
                    "",
                    "",
                    state.toString()
                ).collect {
                    (createFragments[state] as StudentListFragment).mAdapter.submitData(it)
                }
            }
        }
    }

    override fun createObserver() {
        // Tab loads happen only when this event arrives; nothing in this class starts one on its
        // own.
        receiveEvent<LoadStuEvent> {
            loadStu(it.state) //加载学员信息
        }
        // Each emission carries the count for one tab index (mCurState). It is cached for later
        // page switches and drawn on that tab's badge.
        mViewModel.frgData.observe(this, { bean ->
            try {
                val badgePagerTitleView = textViewArrays[bean.mCurState]
                // Hides every badge first, so at most the reported tab's badge stays visible.
                for(i in 0 until 6){
                    (textViewArrays[i]!!.badgeView as AppCompatTextView).visibility = View.GONE
                }
                // Marks the tab as loaded, so onPageSelected will later redraw this count.
                stuLoadNumberBeans[bean.mCurState].apply{
                    number = bean.stuNumber
                    isLoaded = true
                }

                badgePagerTitleView?.let {
                    val badgeTextView = it.badgeView as AppCompatTextView
                    // Zero or negative counts hide the badge; the -1 placeholder counts as hidden
                    // too.
                    if(bean.stuNumber<=0){
                        badgeTextView.visibility = View.GONE
                        badgeTextView.text = "0"
                    } else{
                        badgeTextView.visibility = View.VISIBLE
                        badgeTextView.text = "${bean.stuNumber}"
                    }

                    // Counts below 100 shift the badge 6dp left of the title's right edge, so 99
                    // uses 6dp and 150 uses 12dp to make room for a third digit.
                    if(bean.stuNumber < 100){
                        it.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UITool.dip2px(requireContext(), 6.0))
                    }else{
                        it.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UITool.dip2px(requireContext(), 12.0))
                    }

                    // The badge is always raised 6dp above the top of the title content.
                    it.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, -UITool.dip2px(requireContext(), 6.0))
                }
            }catch (e:Exception){

            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.frg_my_student_root_layout
    }

    /**
     * Left empty; lists load only through LoadStuEvent.
     */
    override fun lazyLoadData() {
    }

    /**
     * ViewPager 适配器
     */
    class VpActivityAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        /**
         * Holds the caller's fragment instances; createFragment returns them as they are rather
         * than building new ones.
         */
        var fragments: MutableList<Fragment> = ArrayList()

        /**
         * 添加fragment
         */
        fun addFragments(fragment: List<Fragment>) {
            fragments.addAll(fragment)
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    //切换到当前页时设置当前按钮badge的可见性和锚点位置等
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        // Redraws a badge only for tabs already marked loaded. Selecting an unloaded tab leaves
        // all badges as they are and does not update mState.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mCurrentPage = position
            if(stuLoadNumberBeans[position].isLoaded){
               mState = mCurrentPage
                val badgePagerTitleView = textViewArrays[position]
                // Same hide-then-show badge logic as the frgData observer, but the count comes
                // from the cache instead.
                for(i in 0 until 6){
                    (textViewArrays[i]!!.badgeView as AppCompatTextView).visibility = View.GONE
                }

                badgePagerTitleView?.let {
                    val badgeTextView = it.badgeView as AppCompatTextView
                    if(stuLoadNumberBeans[position].number<=0){
                        badgeTextView.visibility = View.GONE
                        badgeTextView.text = "0"
                    } else{
                        badgeTextView.visibility = View.VISIBLE
                        badgeTextView.text = "${stuLoadNumberBeans[position].number}"
                    }

                    if(stuLoadNumberBeans[position].number < 100){
                        it.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UITool.dip2px(requireContext(), 6.0))
                    }else{
                        it.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UITool.dip2px(requireContext(), 12.0))
                    }

                    it.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, -UITool.dip2px(requireContext(), 6.0))
                }
            }

        }
    }
}
