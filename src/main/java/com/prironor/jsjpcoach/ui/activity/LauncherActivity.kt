/*
 * Shows a launch screen that opens MainActivity after a two-second delay if policy consent is
 * already stored in preferences, and otherwise shows a consent dialog first. The dialog's callback
 * either records consent and schedules the same delayed start, or exits the app. Every delayed
 * start is posted to one main-looper handler, which onDestroy clears.
 */
package com.prironor.jsjpcoach.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.gyf.immersionbar.ImmersionBar
import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.ui.base.activity.BaseVMActivity
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.ui.dialog.CheckPolicyDialog
import com.prironor.jsjpcoach.utils.PreferencesUtils
import com.prironor.jsjpcoach.utils.putExtras

class LauncherActivity : BaseVMActivity<BaseViewModel>(), CheckPolicyDialog.PolicyClickListener {

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun layoutId(): Int {
        return R.layout.activity_launcher_layout
    }

    /**
     * Assigned in initView, so onConfirmPolicyCallBack depends on initView having run before the
     * dialog can call back.
     */
    private lateinit var preferences: PreferencesUtils

    private var dialog: CheckPolicyDialog? = null

    override fun initRootView() {
        createStatusBarConfig(true) {
            ImmersionBar.with(activityWR.get()!!)
                .statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(false)
                .fullScreen(true)
                .init()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        preferences = PreferencesUtils(activityWR.get(), PreferencesUtils.LOGININFO)
        // The flag defaults to false, so a first launch, or cleared preferences, always reaches
        // the dialog.
        if (preferences.getBoolean("isConfirmPolicy", false)) {
            // Crash handling is set up only after consent exists, here or in the accept callback.
            JsJpApplication.application.initCrash()
            handler.postDelayed({
                startActivity(Intent(this, MainActivity::class.java).putExtras())
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                finish()
            }, 2000L)
        } else {
            // Ask for policy consent before continuing
            dialog = CheckPolicyDialog(this)
            dialog?.let {
                it.setDialogListener(this@LauncherActivity)
                // Back presses and outside touches are blocked, so the dialog ends only through
                // its callback.
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
                it.show()
            }

        }
    }

    /**
     * Type 1 accepts and type 2 exits; any other value just dismisses the dialog.
     */
    override fun onConfirmPolicyCallBack(type: Int) {
        when (type) {
            1 -> {
                JsJpApplication.application.initCrash()
                // Persisting the flag makes later launches take the direct path in initView.
                preferences.putBoolean("isConfirmPolicy", true)
                handler.postDelayed({
                    startActivity(Intent(this, MainActivity::class.java).putExtras())
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                    finish()
                }, 2000L)
            }
            2 -> {
                JsJpApplication.exit()
            }

        }
        dialog?.dismiss()
    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        // A start still pending when the user leaves is dropped.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
