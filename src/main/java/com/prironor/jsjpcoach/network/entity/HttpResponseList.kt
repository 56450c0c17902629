package com.prironor.jsjpcoach.network.entity

/**
 * 接口返回结果类
 * @property code String
 * @property msg String
 * @property total String
 * @property rows T?
 */
class HttpResponseList<T> {
    var code: String = ""
    var msg: String = ""
    var total: String = ""
    /**
     * rows stays null when the response carries no data, so check it before use.
     */
    var rows: T? = null
}
