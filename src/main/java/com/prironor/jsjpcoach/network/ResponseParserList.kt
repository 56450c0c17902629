/*
 * Parses a response into an HttpResponseList but returns only its rows on code "200", so T is the
 * rows type and not the wrapper. Null rows on success throw rather than yielding an empty result.
 * Non-200 codes follow the same order as ResponseParser: a blank msg first, then "500", then the
 * server's msg.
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
open class ResponseParserList<T> : TypeParser<T> {

    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val listResponse =
            Converter.convertTo(response, HttpResponseList::class, *types) as HttpResponseList<*>
        var dataValue: Any
        if ("200" == listResponse.code) { //List请求无错误，返回数据
            // The code field is not consulted again here, so a "200" reply with rows set to an
            // empty list still succeeds.
            dataValue = if (listResponse.rows != null) {
                (listResponse.rows)!!
            } else {
                //rows为空
                throw ParseException("-2", "数据异常", response)
            }
        } else if (TextUtils.isEmpty(listResponse.msg)) { //msg为空，也当成错误，抛出异常
            throw ParseException(listResponse.code, "数据有误", response)
        } else if ("500" == listResponse.code) {
            throw ParseException(listResponse.code, "数据中心开小差，请稍等重试", response)
        } else {
            throw ParseException(listResponse.code, listResponse.msg, response)
        }
        return dataValue as T
    }
}
