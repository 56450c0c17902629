/*
 * Mutable item with a name, a remark and an isSelected flag that starts false.
 */
package com.prironor.jsjpcoach.bean

class ItemBean {
    var itemName: String = ""
    var isSelected: Boolean = false
    var remark: String = ""
}
