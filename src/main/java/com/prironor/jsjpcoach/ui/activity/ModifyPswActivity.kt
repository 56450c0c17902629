/*
 * Changes the account password: the button click checks the three fields in a fixed order, then
 * sends a parameter map through PswModel.updateCoachPassword. The result comes back through
 * modifyResult, observed in createObserver, which also attaches both click listeners. When it
 * emits, the new password replaces the cached one and the screen closes.
 */
package com.prironor.jsjpcoach.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.common.InputTextManager
import com.prironor.jsjpcoach.ui.base.activity.BaseVMActivity
import com.prironor.jsjpcoach.ui.viewmodel.PswModel
import com.prironor.jsjpcoach.utils.ActivityMessenger
import com.prironor.jsjpcoach.utils.CacheUtils

import kotlinx.android.synthetic.main.activity_modofy_psw_layout.*

class ModifyPswActivity: BaseVMActivity<PswModel>() {
    override fun createObserver() {
        mViewModel.modifyResult.observe(this) {
            toast("修改成功")
            // The new field is read when the result arrives, not when the request was sent.
            // Caching it keeps the local old-password check below in step with the server.
            CacheUtils.password = inputNewPasswordEt.editableText.toString()
            ActivityMessenger.finish(this)
        }
        flBack.setOnClickListener {
            ActivityMessenger.finish(this)
        }
        btLogin.setOnClickListener {
            // Checks run from cheapest to strictest: all three fields must be non-empty before the
            // local password compare and the match check.
            if (TextUtils.isEmpty(inputPasswordEt.editableText.toString())) {
                toast("请输入旧密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(inputNewPasswordEt.editableText.toString())) {
                toast("请输入新密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(inputNewPasswordAgainEt.editableText.toString())) {
                toast("请输入新密码")
                return@setOnClickListener
            }
            // The old password is checked against the cached copy before any request is made, so a
            // wrong entry never reaches the server. Only the old-password field is cleared.
            if (CacheUtils.password != inputPasswordEt.editableText.toString()) {
                toast("密码输入错误， 请重新输入")
                inputPasswordEt.setText("")
                return@setOnClickListener
            }
            // On a mismatch, only the confirmation field is cleared and the first new-password
            // entry is kept.
            if (inputNewPasswordEt.editableText.toString() != inputNewPasswordAgainEt.editableText.toString()) {
                toast("输入密码不一致，请重新输入")
                inputNewPasswordAgainEt.setText("")
                return@setOnClickListener
            }
            // The current password is sent alongside the new one. The city and idcard values come
            // from CacheUtils.
            mViewModel.updateCoachPassword(mapOf("city" to CacheUtils.dqbh,
                "idcard" to CacheUtils.identity,
                "newPassword" to inputNewPasswordEt.editableText.toString(),
                "password" to inputPasswordEt.editableText.toString()))

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registers the three inputs with btLogin as the main view, through InputTextManager.
        InputTextManager.with(this)
            .addView(inputPasswordEt as TextView)
            .addView(inputNewPasswordEt as TextView)
            .addView(inputNewPasswordAgainEt as TextView)
            .setMain(btLogin as View)
            .build()
    }

    override fun layoutId(): Int {
        return R.layout.activity_modofy_psw_layout
    }
}
