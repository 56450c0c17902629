/*
 * Mutable holder of three string properties, all starting as empty strings.
 */
package com.prironor.jsjpcoach.bean

class ElectronicPicBean {
    var event: String = ""
    var ptime: String = ""
    var filepath: String = ""
}
