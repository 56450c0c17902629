package com.prironor.jsjpcoach.pay

import android.content.Context
import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.utils.GlobalUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.rxjava3.core.Flowable
import org.json.JSONObject

/**
 * des: 微信支付 and the manifest meta-data (WX_APPID) the WeChat API is registered with.
 */
object WXPayWay {

    /**
     * Reads the meta-data through the application context; usable once JsJpApplication.onCreate
     * has set it.
     */
    fun getMetaData(metaData: String): String {
        return GlobalUtil.getMetaData(JsJpApplication.context, metaData)
    }

    fun getMetaData(context: Context, metaData: String): String {
        return GlobalUtil.getMetaData(context, metaData)
    }

    /**
     * orderInfo is the server's WeChat order as JSON (appid, partnerid, prepayid, package,
     * noncestr, timestamp, sign). The request goes out when the Flowable is subscribed. Without
     * WeChat installed, or when the SDK refuses the request, it answers PaymentStatus(false) at
     * once; otherwise it waits for the first PaymentStatus posted on RxBus by the pay callback.
     * An orderInfo that is not JSON ends the Flowable with a JSONException.
     */
    internal fun payMoney(context: Context, orderInfo: String): Flowable<PaymentStatus> {
        return Flowable.defer {
            val api = JsJpApplication.mWxApi
            if (!api.isWXAppInstalled) {
                return@defer Flowable.just(PaymentStatus(false))
            }
            val order = JSONObject(orderInfo)
            val request = PayReq().apply {
                // The order's appid must be the one registered; the manifest's is used if it has none.
                appId = order.optString("appid").ifEmpty { getMetaData(context, "WX_APPID") }
                partnerId = order.optString("partnerid")
                prepayId = order.optString("prepayid")
                packageValue = order.optString("package")
                nonceStr = order.optString("noncestr")
                timeStamp = order.optString("timestamp")
                sign = order.optString("sign")
            }
            // The bus is subscribed as soon as this returns; WeChat's answer comes later, through
            // the callback activity, so it is not missed.
            if (api.sendReq(request)) {
                RxBus.default.toFlowable(PaymentStatus::class.java).take(1)
            } else {
                Flowable.just(PaymentStatus(false))
            }
        }
    }
}
