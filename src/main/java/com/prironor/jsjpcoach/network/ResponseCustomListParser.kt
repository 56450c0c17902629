/*
 * Parses a response into an HttpResponseList and returns the whole wrapper only when its code is
 * the string "200". Every other code throws a ParseException. The error text is picked in a fixed
 * order: a blank msg gives a generic data-error text, code "500" gives a fixed retry text, and
 * anything else passes the server's msg through.
 */
package com.prironor.jsjpcoach.network

import android.text.TextUtils
import com.prironor.jsjpcoach.network.entity.HttpResponseList
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter

/**
 *Description: 请求响应自定义解析器
 */
open class ResponseCustomListParser<T> : TypeParser<HttpResponseList<T>> {

    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): HttpResponseList<T> {
        // The types passed to the constructor fill in the wrapper's element type.
        val listResponse =
            Converter.convertTo(response, HttpResponseList::class, *types) as HttpResponseList<T>
        if ("200" == listResponse.code) { //List请求无错误，返回数据

            return listResponse
        } else if (TextUtils.isEmpty(listResponse.msg)) { //msg为空，也当成错误，抛出异常
            throw ParseException(listResponse.code, "数据异常", response)
        } else if ("500" == listResponse.code) {
            throw ParseException(listResponse.code, "数据中心开小差，请稍等重试", response)
        } else {
            throw ParseException(listResponse.code, listResponse.msg, response)
        }
    }
}
