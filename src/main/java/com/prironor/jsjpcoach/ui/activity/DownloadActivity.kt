/*
 * Shows a full-screen download page whose theme is chosen from the intent's "type" extra, with a
 * back button that closes it.
 */
package com.prironor.jsjpcoach.ui.activity

import android.os.Bundle
import android.widget.FrameLayout

import com.gyf.immersionbar.ImmersionBar
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.ui.base.activity.BaseVMActivity
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.utils.ActivityMessenger

class DownloadActivity : BaseVMActivity<BaseViewModel>() {
    override fun initRootView() {
        // A missing extra makes equals return false, so any value other than "1", including none,
        // picks IPhoneAppTheme.
        if (intent.getStringExtra("type").equals("1")) {
            setTheme(R.style.AndroidAppTheme)
        } else {
            setTheme(R.style.IPhoneAppTheme)
        }
        // Content draws under the status bar, which is full screen, uses a light font and does not
        // fit system windows.
        createStatusBarConfig(true){
            ImmersionBar.with(activityWR.get()!!)
                .statusBarDarkFont(false,0.2f)
                .fitsSystemWindows(false)
                .fullScreen(true)
                .init()
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener {
            ActivityMessenger.finish(activityWR.get()!!)
        }
    }

    override fun createObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_download_layout
    }
}
