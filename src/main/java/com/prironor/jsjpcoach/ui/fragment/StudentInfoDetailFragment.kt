/*
 * Shows one student's personal and training details inside StuDetailActivity, which must be its
 * host because every access casts requireActivity() to that type. initView binds the
 * StuPersonalModel and a ClickProxy to the layout and sets the header fields on the model. It then
 * fills the views from the detail that the activity already holds. setStudentData is public, so
 * the same fill can run again when a detail arrives later. ClickProxy reads the same activity-held
 * detail to open ElectronicTeachActivity.
 */
package com.prironor.jsjpcoach.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.StudentDetailBean
import com.prironor.jsjpcoach.databinding.FrgStuInfoDetailLayoutBinding
import com.prironor.jsjpcoach.ui.activity.ElectronicTeachActivity
import com.prironor.jsjpcoach.ui.activity.StuDetailActivity
import com.prironor.jsjpcoach.ui.base.fragment.BaseVmDbFragment
import com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel
import com.prironor.jsjpcoach.utils.SDUtils
import com.prironor.jsjpcoach.utils.putExtras

class StudentInfoDetailFragment
    : BaseVmDbFragment<StuPersonalModel, FrgStuInfoDetailLayoutBinding>() {
    companion object {
        /**
         * The bundle stays empty because the fragment takes no arguments and reads everything from
         * its host activity.
         */
        fun newInstance(): StudentInfoDetailFragment {
            val bundle = Bundle()
            val fragment = StudentInfoDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binding the model and click handler lets the layout read the title, flag and bmType
        // fields set next and call ClickProxy methods.
        mDatabind.model = mViewModel
        mDatabind.click = ClickProxy()

        mViewModel.title.set("个人信息")
        mViewModel.title2.set("培训信息")
        mViewModel.isShow.set(false)
        mViewModel.isShow2.set(true)
        // bmType is copied from the host activity once, so a later change there does not show
        // here.
        mViewModel.bmType.set((requireActivity() as StuDetailActivity).bmType)
        // The detail may have arrived before this view existed.
        setStudentData((requireActivity() as StuDetailActivity).stuDetailData)
    }

    override fun createObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.frg_stu_info_detail_layout
    }

    override fun lazyLoadData() {

    }

    // Null input is ignored. Card type, idcard and active status are always written. Every other
    // text field is written only when its value is non-empty, so an empty or null value leaves the
    // view's current text as it was.
    fun setStudentData(studentBean: StudentDetailBean?) {
        studentBean?.let {
            // Codes "1", "2" and "3" map to fixed labels, and any other code, including null, gets
            // the fallback label.
            when(it.cardType) {
                "1" -> {
                    mDatabind.identityTypeTv.text = "身份证"
                }
                "2" -> {
                    mDatabind.identityTypeTv.text = "护照"
                }
                "3" -> {
                    mDatabind.identityTypeTv.text = "军官证"
                }
                else -> {
                    mDatabind.identityTypeTv.text = "其他"
                }
            }
            mDatabind.identityNumberTv.text = it.idcard
            if (!TextUtils.isEmpty(it.source)) {
                mDatabind.sourcePeopleTv.text = it.source
            }
            if (!TextUtils.isEmpty(it.nationality)) {
                mDatabind.nationTv.text = it.nationality
            }
            if (!TextUtils.isEmpty(it.dqmc)) {
                mDatabind.areaTv.text = it.dqmc
            }
            if (!TextUtils.isEmpty(it.qxmc)) {
                mDatabind.qxTv.text = it.qxmc
            }
            if (!TextUtils.isEmpty(it.address)) {
                mDatabind.addressTv.text = it.address
            }
            if (!TextUtils.isEmpty(it.trainType)) {
                mDatabind.pxcxTv.text = it.trainType
            }
            // Only the exact string "1" counts as active, and null or any other value shows the
            // negative label.
            if (it.active == "1") {
                mDatabind.isActiveTv.text = "是"
            } else {
                mDatabind.isActiveTv.text = "否"
            }
            if (!TextUtils.isEmpty(it.recordDate)) {
                mDatabind.isBeianTimeTv.text = it.recordDate
            }
            if (!TextUtils.isEmpty(it.schoolName)) {
                mDatabind.belongOrganizeTv.text = it.schoolName
            }
            // Shows progress against the total: k1 "12" with totalKm1 "16" gives "12/16". Only k1
            // is checked for emptiness, not the total.
            if (!TextUtils.isEmpty(it.k1)) {
                mDatabind.subjectOneHaveTv.text = "${it.k1}/${it.totalKm1}"
            }
            if (!TextUtils.isEmpty(it.k2)) {
                mDatabind.subjectTwoHaveTv.text = "${it.k2}/${it.totalKm2}"
            }
            if (!TextUtils.isEmpty(it.k3)) {
                mDatabind.subjectThreeHaveTv.text = "${it.k3}/${it.totalKm3}"
            }
            if (!TextUtils.isEmpty(it.k4)) {
                mDatabind.subjectFourHaveTv.text = "${it.k4}/${it.totalKm4}"
            }
            if (!TextUtils.isEmpty(it.k2Mileage)) {
                mDatabind.subjectTwoMilesTv.text = it.k2Mileage
            }
            if (!TextUtils.isEmpty(it.k3Mileage)) {
                mDatabind.subjectThreeMilesTv.text = it.k3Mileage
            }
            if (!TextUtils.isEmpty(it.mileage)) {
                mDatabind.subjectTotalMilesTv.text = it.mileage
            }
            // Each subject's status and exam time go to SDUtils along with that subject's time
            // view. These four calls run even when the values are empty.
            SDUtils.setSongShengStatus(mDatabind.subjectOneTimeTv, it.trainOneStatus, it.trainOneExamTime)
            SDUtils.setSongShengStatus(mDatabind.subjectTwoTimeTv, it.trainTwoStatus, it.trainTwoExamTime)
            SDUtils.setSongShengStatus(mDatabind.subjectThreeTimeTv, it.trainThreeStatus, it.trainThreeExamTime)
            SDUtils.setSongShengStatus(mDatabind.subjectFourTimeTv, it.trainFourStatus, it.trainFourExamTime)
        }
    }

    inner class ClickProxy {
        /**
         * Does nothing when the host activity has no detail yet. Otherwise it opens
         * ElectronicTeachActivity with the student id as a string, the activity's subject and
         * dqbh. The slide transition is applied right after startActivity.
         */
        fun gotoElecTeach() {
            val stuDetailData = (requireActivity() as StuDetailActivity).stuDetailData
            stuDetailData?.run {
                val activity = requireActivity()
                activity.startActivity(
                    Intent(activity, ElectronicTeachActivity::class.java).putExtras(
                        "id" to id.toString(),
                        "subject" to (requireActivity() as StuDetailActivity).subject,
                        "dqbh" to dqbh
                    )
                )
                activity.overridePendingTransition(
                    R.anim.push_left_in,
                    R.anim.push_left_out
                )
            }
        }
    }
}
