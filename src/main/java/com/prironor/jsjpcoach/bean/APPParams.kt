/*
 * Mutable record of five string properties, each starting as an empty string.
 */
package com.prironor.jsjpcoach.bean

class APPParams {
    var remark: String = ""
    var dictLabel: String = ""//名称
    var dictValue: String = ""
    var dictCode: String = ""//code
    var key: String = ""
}
