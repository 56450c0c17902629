/*
 * Paged reply holding status code, message, total count and a row list.
 */
package com.prironor.jsjpcoach.network.entity

class PageListResponse<T>{
    var code: String = ""
    var msg: String = ""
    var total: String = ""
    var rows: ArrayList<T> = arrayListOf()
}
