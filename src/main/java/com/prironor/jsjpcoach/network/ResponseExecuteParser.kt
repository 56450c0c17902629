/*
 * Handles calls whose success carries no payload. On code "200" it returns the server's msg as the
 * result, or "操作成功" when msg is blank, and ignores any data field. The target type must be String,
 * so any other type argument throws even on success. Non-200 codes throw a ParseException, using
 * the same order of checks as the other parsers.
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
 *Description：未返回数据但执行成功的结果解析
 */
open class ResponseExecuteParser<T> : TypeParser<T> {

    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val httpResponse =
            Converter.convertTo(response, HttpResponse::class, *types) as HttpResponse<*>
        var dataValue: Any
        if ("200" == httpResponse.code) { //请求无错误，返回结果信息
            // types[0] is the first type argument: parsing with String yields the msg, while a
            // data class makes a "200" reply throw "数据异常".
            dataValue = if (types[0] != String::class.java) {
                //只支持String类型的结果
                throw ParseException(httpResponse.code, "数据异常", response)
            } else {
                //msg为空时返回默认提示
                if (!TextUtils.isEmpty(httpResponse.msg)) httpResponse.msg else "操作成功"
            }
        } else if (TextUtils.isEmpty(httpResponse.msg)) { //msg为空，也当成错误，抛出异常
            // Unlike the sibling parsers, a blank msg here produces an exception with an empty
            // message.
            throw ParseException(httpResponse.code, "", response)
        } else if ("500" == httpResponse.code) {
            throw ParseException(httpResponse.code, "数据中心开小差，请稍等重试", response)
        } else {
            throw ParseException(httpResponse.code, httpResponse.msg, response)
        }
        return dataValue as T
    }
}
