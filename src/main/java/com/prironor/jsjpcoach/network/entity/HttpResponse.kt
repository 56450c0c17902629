package com.prironor.jsjpcoach.network.entity

/**
 * 接口返回结果类
 * @property code String
 * @property msg String
 * @property data T?
 */
class HttpResponse<T> {
    var code: String = ""
    var msg: String = ""
    /**
     * data stays null when the response carries none; it is built with the type the parser carries.
     */
    var data: T? = null
}
