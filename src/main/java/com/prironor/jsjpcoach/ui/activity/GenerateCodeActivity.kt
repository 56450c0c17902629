/*
 * Shows the cached user's photo, name and identity, and a QR code built from cached account
 * fields. The code is rendered locally with the HMS scan kit, black on white. Two buttons open
 * DownloadActivity, differing only in the "type" extra, and the back control finishes through
 * ActivityMessenger.
 */
package com.prironor.jsjpcoach.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.common.Des3
import com.prironor.jsjpcoach.databinding.ActivityGenerateCodeLayoutBinding
import com.prironor.jsjpcoach.device.QMUIDisplayHelper
import com.prironor.jsjpcoach.ui.base.activity.BaseVmDbActivity
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.utils.ActivityMessenger
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.putExtras

class GenerateCodeActivity : BaseVmDbActivity<BaseViewModel, ActivityGenerateCodeLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.personalModel = mViewModel
        // The photo path goes through the view model's userAva, bound to the layout via
        // personalModel above, while name and identity are set on the views directly.
        mViewModel.userAva.set(CacheUtils.photoPath)
        mDatabind.userNameTv.text = CacheUtils.userName
        mDatabind.userIdentityTv.text = CacheUtils.identity
        val hmsBuildBitmapOption = HmsBuildBitmapOption.Creator()
            .setBitmapColor(Color.BLACK).setBitmapBackgroundColor(Color.WHITE).create()
        // The payload is the literal "#DECODE#" followed by the Des3 encoding of a marker,
        // userCode and dqbh joined with "@@"; whatever reads the code depends on this order and
        // these separators.
        val message = """#DECODE#${Des3.encode("#FJCOACH#@@${CacheUtils.userCode}@@${CacheUtils.dqbh}")}"""
        // Width and height are both 120dp converted to pixels, so the square image scales with
        // screen density.
        val bitmap = ScanUtil.buildBitmap(
            message,
            HmsScan.QRCODE_SCAN_TYPE,
            QMUIDisplayHelper.dp2px(this,120),
            QMUIDisplayHelper.dp2px(this,120),
            hmsBuildBitmapOption
        )
        mDatabind.barCodeImage.setImageBitmap(bitmap)
    }

    override fun createObserver() {
        mDatabind.flBack.setOnClickListener {
            ActivityMessenger.finish(this)
        }
        // Passes "type" as "1" here and "2" from the other button; both start DownloadActivity
        // with the same slide-in animation.
        mDatabind.androidDownloadBt.setOnClickListener {
            // A cleared reference throws.
            val activity = activityWR.get()!!
            activity.startActivity(Intent(activity, DownloadActivity::class.java).putExtras("type" to "1"))
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
        mDatabind.iPhoneDownloadBt.setOnClickListener {
            val activity = activityWR.get()!!
            activity.startActivity(Intent(activity, DownloadActivity::class.java).putExtras("type" to "2"))
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_generate_code_layout
    }


}
