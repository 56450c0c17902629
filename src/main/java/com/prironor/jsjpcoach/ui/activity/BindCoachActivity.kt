/*
 * Lets a coach bind their account by sending the typed identity number and password, together with
 * the cached city id and openid, through BindViewModel.bindCoachOpenid. A non-null value on
 * bindStatus counts as success: the result is saved, a LoginEvent is broadcast and the screen
 * closes. InputTextManager links the two input fields to the login button.
 */
package com.prironor.jsjpcoach.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import com.drake.channel.sendEvent
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.common.InputTextManager
import com.prironor.jsjpcoach.event.LoginEvent
import com.prironor.jsjpcoach.ui.base.activity.BaseVMActivity
import com.prironor.jsjpcoach.ui.viewmodel.BindViewModel
import com.prironor.jsjpcoach.utils.ActivityMessenger
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.widget.PasswordEditText

/**
 * 绑定教练
 */
class BindCoachActivity : BaseVMActivity<BindViewModel>() {

    private var cityCode = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The city is read once here, so a cache change made later is not picked up before the
        // button is pressed.
        cityCode = CacheUtils.getStringValue(CacheUtils.CITYID)
        // With the area row hidden, the city comes only from the cache and never from a user
        // choice.
        findViewById<RelativeLayout>(R.id.areaRl).visibility = View.GONE
        InputTextManager.with(this)
            .addView(findViewById(R.id.inputIdentityEt))
            .addView(findViewById<PasswordEditText>(R.id.inputPasswordEt))
            .setMain(findViewById(R.id.btLogin))
            .build()
    }

    override fun createObserver() {
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener {
            ActivityMessenger.finish(activityWR.get()!!)
        }
        findViewById<AppCompatButton>(R.id.btLogin).setOnClickListener {
            // Fields are read at click time, so an empty input is sent as an empty string under
            // its key.
            val params = HashMap<String, String>()
            params["city"] = cityCode
            params["idcard"] = findViewById<AppCompatEditText>(R.id.inputIdentityEt).editableText.toString()
            params["password"] = findViewById<PasswordEditText>(R.id.inputPasswordEt).editableText.toString()
            params["openid"] = CacheUtils.openId
            mViewModel.bindCoachOpenid(params)
        }
        mViewModel.bindStatus.observe(this) {
            // A null emission is ignored, so only a non-null result starts the success path.
            it?.let {
                toast("登录成功")
                saveCoachInfo(it)
                // The event is sent before finishing so that listeners on other screens learn of
                // the login.
                sendEvent(LoginEvent())
                ActivityMessenger.finish(activityWR.get()!!)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_bind_coach_layout
    }

}
