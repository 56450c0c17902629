/*
 * Shows one student's detail screen. It reads a StudentBean from the launching intent, fills the
 * header, and builds a ViewPager2 whose tab fragments depend on bmType: two for "1", four
 * otherwise. Tab labels switch pages and keep the view model's pressIndex in step, while a toggle
 * button slides the password area sideways and records the state in isOpenFlag. The detail
 * delivered through studentDetail is cached in stuDetailData and city and handed to the info
 * fragment. The public load methods then use stuId and city to collect paged lists into the
 * fragment held in the matching mFragments slot.
 */
package com.prironor.jsjpcoach.ui.activity

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.bean.StudentDetailBean
import com.prironor.jsjpcoach.databinding.ActivityStuDetailLayoutBinding
import com.prironor.jsjpcoach.device.QMUIDisplayHelper
import com.prironor.jsjpcoach.glide.GlideUtils
import com.prironor.jsjpcoach.ui.base.activity.BaseVmDbActivity
import com.prironor.jsjpcoach.ui.fragment.FaceCompareFragment
import com.prironor.jsjpcoach.ui.fragment.MyRootStudentFragment
import com.prironor.jsjpcoach.ui.fragment.SignRecordFragment
import com.prironor.jsjpcoach.ui.fragment.StudentInfoDetailFragment
import com.prironor.jsjpcoach.ui.fragment.TheoryResultListFragment
import com.prironor.jsjpcoach.ui.viewmodel.StudentDetailModel
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.FragmentUtils
import kotlinx.coroutines.launch

class StuDetailActivity : BaseVmDbActivity<StudentDetailModel, ActivityStuDetailLayoutBinding>() {

    private lateinit var mFragmentUtils: FragmentUtils
    private var prePosition = 0
    var stuId = 0L
    /**
     * Fixed slots by tab position: 0 info, 1 theory results, 2 face compare, 3 sign records. The
     * load methods cast these slots directly, and slots 2 and 3 stay null when bmType is "1".
     */
    private val mFragments = arrayOfNulls<Fragment>(4)
    /**
     * Tracks whether the password area has been slid out. It is flipped as soon as an animation
     * starts, not when it ends.
     */
    private var isOpen = false
    /**
     * Filled only by the studentDetail observer. Until the detail arrives, loadCompareData sees
     * null here and loadSignData sees city's initial value.
     */
    var stuDetailData: StudentDetailBean? = null
    var stuSex = ""
    var city = ""
    var subject = ""
    var bmType = ""
    /**
     * Pages actually handed to the pager, in tab order; always the first two or all four entries
     * of mFragments.
     */
    var createFragments = mutableListOf<Fragment>()

    override fun layoutId(): Int  = R.layout.activity_stu_detail_layout

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.stuDetailModel = mViewModel
        // The cast requires the intent to carry a StudentBean under "bean"; a missing or different
        // extra throws here.
        val bean = intent.getSerializableExtra("bean") as StudentBean
        stuId = bean.id
        stuSex = bean.sex
        subject = bean.state
        bmType = bean.bmType
        // Pushed into the view model's observable field so anything bound to it sees the same type
        // as this activity.
        mViewModel.bmType.set(bmType)
        mFragmentUtils = FragmentUtils(this)
        // Both branches fill slots 0 and 1 the same way; only the other branch adds the face
        // compare and sign record pages.
        if (bmType == "1") {
            //预报名
            mFragments[0] = StudentInfoDetailFragment.newInstance()
            mFragments[1] = TheoryResultListFragment.newInstance()
            createFragments.clear()
            createFragments.add(mFragments[0]!!)
            createFragments.add(mFragments[1]!!)
        } else {
            mFragments[0] = StudentInfoDetailFragment.newInstance()
            mFragments[1] = TheoryResultListFragment.newInstance()
            mFragments[2] = FaceCompareFragment.newInstance()
            mFragments[3] = SignRecordFragment.newInstance()
            createFragments.clear()
            createFragments.add(mFragments[0]!!)
            createFragments.add(mFragments[1]!!)
            createFragments.add(mFragments[2]!!)
            createFragments.add(mFragments[3]!!)
        }
        // Swiping is off, so pages change only through the tab click handlers. A limit of 4 keeps
        // every page alive, matching the largest page set.
        mDatabind.viewPager.isUserInputEnabled = false
        mDatabind.viewPager.offscreenPageLimit = 4
        mDatabind.viewPager.adapter = MyRootStudentFragment.VpActivityAdapter(activityWR.get()!!).apply {
            addFragments(createFragments)
        }
        initTitle("${bean.name}个人信息")
        // Any sex value other than "1" takes the second branch's placeholder avatar and icon.
        if (bean.sex == "1") {
            //男
            GlideUtils.showImage(
                activityWR.get(),
                bean.photoPath,
                R.drawable.default_male_icon,
                mDatabind.userAvaIv
            )
            mDatabind.sexIv.setBackgroundResource(R.drawable.sex_male_icon)
        } else {
            //女
            GlideUtils.showImage(
                activityWR.get(),
                bean.photoPath,
                R.drawable.default_female_icon,
                mDatabind.userAvaIv
            )
            mDatabind.sexIv.setBackgroundResource(R.drawable.sex_female_icon)
        }
        //处理用户名字、电话和密码
        mDatabind.userNameTv.text = bean.name
        mDatabind.userPhoneTv.text = bean.phone
        // pressIndex is one-based: "1" marks page 0, which matches the pager's initial page.
        mViewModel.pressIndex.set("1")
        mDatabind.pswValueTv.text = CacheUtils.password

        //处理请求参数
        val map = hashMapOf<String, String>()
        map["city"] = CacheUtils.getStringValue(CacheUtils.CITYID)
        map["id"] = "${bean.id}"
        map["applyDate"] = bean.applydate
        mViewModel.getStuDetailInfo(map,
            CacheUtils.getStringValue(CacheUtils.CITYID),bmType)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun createObserver() {
        mDatabind.openOrCloseIV.setOnClickListener {
            // Hiding the button for the 400 ms run keeps a second tap from starting another
            // animation midway. onAnimationEnd shows it again.
            mDatabind.openOrCloseIV.visibility = View.GONE
            if (!isOpen) {
                // The password block and the view both shift left by 100 dp converted to pixels.
                // The next tap returns them to 0.
                val psdAnim = ObjectAnimator.ofFloat(
                    findViewById<ConstraintLayout>(R.id.psdCl),
                    "translationX",
                    -QMUIDisplayHelper.dp2px(this, 100).toFloat()
                )
                psdAnim.duration = 400
                psdAnim.start()
                val viewAnim = ObjectAnimator.ofFloat(
                    findViewById<View>(R.id.view),
                    "translationX",
                    -QMUIDisplayHelper.dp2px(this, 100).toFloat()
                )
                viewAnim.duration = 400
                viewAnim.start()
                // The listener is attached after start, which still works because the end callback
                // comes later. It reads isOpen after the flip below. On the first tap, isOpen
                // becomes true at once, and isOpenFlag is set to true when the slide ends.
                viewAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mDatabind.openOrCloseIV.visibility = View.VISIBLE
                        mViewModel.isOpenFlag.set(isOpen)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                isOpen = true
            } else {
                // Closing mirrors opening: isOpen turns false right away, so isOpenFlag becomes
                // false when the 400 ms slide ends.
                val psdAnim = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.psdCl), "translationX", 0f)
                psdAnim.duration = 400
                psdAnim.start()
                val viewAnim = ObjectAnimator.ofFloat(findViewById<View>(R.id.view), "translationX", 0f)
                viewAnim.duration = 400
                viewAnim.start()
                viewAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mDatabind.openOrCloseIV.visibility = View.VISIBLE
                        mViewModel.isOpenFlag.set(isOpen)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                isOpen = false
            }
        }
        // city and stuDetailData are set before the hand-over, so they hold even when the info
        // tab's view does not exist yet (it then reads stuDetailData in initView); the catch
        // ignores that error.
        mViewModel.studentDetail.observe(this, Observer {
            try {
                city = it.dqbh
                stuDetailData = it
                (mFragments[0] as StudentInfoDetailFragment).setStudentData(it)
            } catch (e: Exception) {
            }
        })
        // Each tab sets pressIndex to its page plus one, jumps without smooth scrolling and
        // records prePosition. For example, theory results sets "2" and page 1.
        mDatabind.baseInfoTv.setOnClickListener {
            mViewModel.pressIndex.set("1")
            mDatabind.viewPager.setCurrentItem(0, false)
            prePosition = 0
        }
        mDatabind.theoryResultTv.setOnClickListener {
            mViewModel.pressIndex.set("2")
            mDatabind.viewPager.setCurrentItem(1, false)
            prePosition = 1
        }
        mDatabind.compareFaceResultTv.setOnClickListener {
            // With bmType "1" the pager has only two pages, so this tab and the sign tab show a
            // toast and leave the page unchanged.
            if (bmType == "1") {
                toast("预报名学员无法查看人脸比对记录")
                return@setOnClickListener
            }
            mViewModel.pressIndex.set("3")
            mDatabind.viewPager.setCurrentItem(2, false)
            prePosition = 2
        }
        mDatabind.signResultTv.setOnClickListener {
            if (bmType == "1") {
                toast("预报名学员无法查看签到记录")
                return@setOnClickListener
            }
            mViewModel.pressIndex.set("4")
            mDatabind.viewPager.setCurrentItem(3, false)
            prePosition = 3
        }
    }

    /**
     * Thin wrappers over FragmentUtils using this activity's support fragment manager.
     */
    private fun showHideFragment(showFragment: Fragment, hideFragment: Fragment) {
        mFragmentUtils.showHideFragment(supportFragmentManager, showFragment, hideFragment)
    }

    private fun <T : Fragment> findFragment(fragmentClass: Class<T>): T? {
        return mFragmentUtils.findStackFragment(fragmentClass, null, supportFragmentManager)
    }

    /**
     * Collects the paged result flow for stuId inside lifecycleScope, so collection ends with the
     * activity. Each emitted page set goes to the theory results adapter in slot 1.
     */
    fun loadResultData() {
        lifecycleScope.launch {
            mViewModel.getStudentResultList(stuId).collect{
                (mFragments[1] as TheoryResultListFragment).mAdapter.submitData(it)
            }
        }
    }

    fun loadCompareData() {
        lifecycleScope.launch {
            mViewModel.getStudentFaceCompareList(city, stuId).collect {
                // Once the detail has arrived, it is set as the adapter's top item before each
                // paged set is submitted. Before that, only the list is submitted.
                stuDetailData?.let { detail ->
                    (mFragments[2] as FaceCompareFragment).mAdapter.setTopItem(detail)
                }
                (mFragments[2] as FaceCompareFragment).mAdapter.submitData(it)
            }
        }
    }

    /**
     * Pairs city, taken from the detail observer, with stuId, the same as loadCompareData.
     */
    fun loadSignData() {
        lifecycleScope.launch {
            mViewModel.getStudentSignList(city, stuId).collect{
                (mFragments[3] as SignRecordFragment).mAdapter.submitData(it)
            }
        }
    }

    override fun onDestroy() {
        // Removal is requested for all four fragment classes, whatever bmType was, and before
        // super.onDestroy runs.
        mFragmentUtils.removeFragment(supportFragmentManager, StudentInfoDetailFragment::class.java)
        mFragmentUtils.removeFragment(supportFragmentManager, TheoryResultListFragment::class.java)
        mFragmentUtils.removeFragment(supportFragmentManager, FaceCompareFragment::class.java)
        mFragmentUtils.removeFragment(supportFragmentManager, SignRecordFragment::class.java)
        super.onDestroy()
    }
}
