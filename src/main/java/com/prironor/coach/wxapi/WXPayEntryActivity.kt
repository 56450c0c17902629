package com.prironor.coach.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.pay.PaymentStatus
import com.prironor.jsjpcoach.pay.RxBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Target of WeChat pay callbacks. A pay response is posted on RxBus as a PaymentStatus, which
 * WXPayWay.payMoney waits for, and the activity finishes after any response.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JsJpApplication.mWxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        JsJpApplication.mWxApi.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBus.default.post(PaymentStatus(baseResp.errCode == BaseResp.ErrCode.ERR_OK))
        }
        finish()
    }

    override fun onReq(baseReq: BaseReq) {

    }
}
