/*
 * Receives callbacks from the WeChat SDK: onCreate and onNewIntent hand the launching intent to an
 * IWXAPI built from the WX_APPID meta-data, and the SDK then calls onReq or onResp on this
 * activity. onResp turns a login-auth result or a mini-program launch result into a local
 * broadcast with a "code" extra, plus "msg" for auth, and then finishes the activity. The api
 * field is set in onCreate, which must run before onNewIntent uses it.
 */
package com.prironor.coach.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.prironor.coach.R
import com.prironor.jsjpcoach.action.ToastAction
import com.prironor.jsjpcoach.pay.WXPayWay
import com.prironor.jsjpcoach.utils.GlobalUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler, ToastAction {
    private var api: IWXAPI? = null

    /**
     * Ignores msg and starts this package's own launch intent.
     */
    fun onGetMessageFromWXReq(msg: WXMediaMessage?) {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        startActivity(intent)
    }

    fun onShowMessageFromWXReq(msg: WXMediaMessage?) {
        val obj = msg?.mediaObject
        // Only an app-extend object shows a toast with its extInfo; a null message or any other
        // media type shows nothing.
        if (obj != null && obj is WXAppExtendObject) {
            toast(obj.extInfo as CharSequence)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent parses the intent and dispatches to onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, WXPayWay.getMetaData(this, "WX_APPID"))
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest delivery before it is handled.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp) {
        // Every auth branch sets both "code" and "msg", so receivers always find both keys. Only
        // ERR_OK carries a real code; for example, a user cancel sends code "" with a fixed
        // message.
        if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val intent = Intent(GlobalUtil.WECHAT_AUTH_ACTION)
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // The cast holds because the type was checked as COMMAND_SENDAUTH.
                    val code = (baseResp as SendAuth.Resp).code
                    val msg = GlobalUtil.getString(R.string.wechat_login_success)
                    intent.putExtra("code", code)
                    intent.putExtra("msg", msg)
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    intent.putExtra("code", "")
                    intent.putExtra("msg", "授权被拒绝")
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    intent.putExtra("code", "")
                    intent.putExtra("msg", "取消授权")
                }
                else -> {
                    intent.putExtra("code", "")
                    intent.putExtra("msg", "未知原因")
                }
            }
            // The broadcast reaches only receivers registered in this app for WECHAT_AUTH_ACTION.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        } else if (baseResp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val intent = Intent(GlobalUtil.MINIPARAMS_AUTH_ACTION)
            // The mini program's extMsg is forwarded unchanged as "code".
            val validateCode = (baseResp as WXLaunchMiniProgram.Resp).extMsg
            intent.putExtra("code", validateCode)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
        // Runs for every response type, including ones neither branch handles, so the activity
        // closes after any response.
        finish()
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    override fun onReq(baseReq: BaseReq) {

    }
}
