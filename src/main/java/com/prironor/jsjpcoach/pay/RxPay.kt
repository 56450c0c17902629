/*
 * Starts a payment through WXPayWay.payMoney and exposes each PaymentStatus as a Boolean stream.
 */
package com.prironor.jsjpcoach.pay

import android.content.Context

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer

class RxPay(private val context: Context) {
    fun requestWXPay(orderInfo: String): Flowable<Boolean> = wxPayment(orderInfo)

    // 忽略上游数据，直接发起支付并映射为支付结果
    private fun ensure(orderInfo: String): FlowableTransformer<Any, Boolean> =
        FlowableTransformer { upstream ->
            requestImplementation(orderInfo).map { status -> status.isStatus }
        }

    private fun requestImplementation(orderInfo: String?): Flowable<PaymentStatus>
    {
        // The !! throws if orderInfo is null; wxPayment always passes a non-null String.
        return WXPayWay.payMoney(context, orderInfo!!)
    }

    private fun wxPayment(orderInfo: String): Flowable<Boolean> {
        // The just value only seeds the chain; ensure ignores it and returns the payment stream.
        return Flowable.just(orderInfo).compose(ensure(orderInfo))
    }
}
