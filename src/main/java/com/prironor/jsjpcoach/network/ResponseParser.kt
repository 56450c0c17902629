/*
 * Unwraps the data field of an HttpResponse when the code is "200". If data is null, a String
 * target gets the msg, or "操作成功" when msg is blank, and any other target throws. Non-200 codes
 * throw a ParseException: "数据有误" for a blank msg, a fixed retry text for "500", and otherwise the
 * server's msg. The final cast to T is unchecked because of erasure, so a mismatched data type
 * only fails where the caller uses the value.
 */
package com.prironor.jsjpcoach.network

import android.text.TextUtils
import com.prironor.jsjpcoach.network.entity.HttpResponse
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter

/**
 *Description: 请求响应自定义解析器
 */
open class ResponseParser<T> : TypeParser<T> {

    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val httpResponse =
            Converter.convertTo(response, HttpResponse::class, *types) as HttpResponse<*>
        var dataValue: Any
        if ("200" == httpResponse.code) { //请求无错误，返回数据
            // Non-null data is returned before types[0] is checked, so the String fallback applies
            // only when data is missing.
            dataValue = if (httpResponse.data != null) {
                httpResponse.data!!
            } else if (types[0] != String::class.java) {
                //data为空且期望类型不是String
                throw ParseException(httpResponse.code, "数据异常", response)
            } else {
                //data为空
                if (!TextUtils.isEmpty(httpResponse.msg)) {
                    httpResponse.msg
                } else {
                    "操作成功"
                }
            }
        } else if (TextUtils.isEmpty(httpResponse.msg)) { //msg为空，也当成错误，抛出异常
            throw ParseException(httpResponse.code, "数据有误", response)
        } else if ("500" == httpResponse.code) {
            throw ParseException(httpResponse.code, "数据中心开小差，请稍等重试", response)
        } else {
            throw ParseException(httpResponse.code, httpResponse.msg, response)
        }
        // For example, T = String with data null and msg "ok" returns "ok".
        return dataValue as T
    }
}
