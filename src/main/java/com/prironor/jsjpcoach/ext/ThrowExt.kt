/*
 * Maps any Throwable to an AppException by its runtime type, with a code and a user-facing
 * message. The appException property reuses the same mapping. A private connectivity check splits
 * unknown-host failures into "offline" and "online but unreachable".
 */
package com.prironor.jsjpcoach.ext

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils

import com.google.gson.JsonSyntaxException
import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.network.AppException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.TimeoutCancellationException

import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

fun Throwable.getAppException(): AppException {

    return when (this) {
        is UnknownHostException -> {
            // An UnknownHostException occurs both offline and when name lookup fails while online,
            // so the current connectivity picks which message to use.
            if (!isNetworkConnected(JsJpApplication.application)) {
                AppException(-1, "当前无网络，请检查你的网络设置")
            } else {
                AppException(-1, "网络连接不可用，请稍后重试！")
            }
        }
        is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException ->
            AppException(-1, "连接超时,请稍后再试")
        is ConnectException ->
            AppException(-1, "网络不给力，请稍候重试！")
        is HttpStatusCodeException ->
            AppException(-1, "Http状态码异常")
        is JsonSyntaxException ->
            AppException(-1, "数据解析失败,请检查数据是否正确")
        is ParseException ->
            if (TextUtils.isEmpty(this.message)) {
                // Only ParseException takes its code from the exception; the other branches use
                // -1. A non-numeric errorCode makes parseInt throw out of this function.
                AppException(
                    Integer.parseInt(errorCode),
                    "数据错误"
                )
            } else {
                AppException(Integer.parseInt(errorCode), message)
            }
        else ->
            AppException(-1, "未知错误")
    }

}

val Throwable.appException: AppException
    @JvmName("appException") get() = getAppException()

private fun isNetworkConnected(context: Context): Boolean {
    val mConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null activeNetworkInfo means there is no active network and falls through to false.
    val mNetworkInfo = mConnectivityManager.activeNetworkInfo
    mNetworkInfo?.let { inf->
        return inf.isAvailable
    }
    return false
}
