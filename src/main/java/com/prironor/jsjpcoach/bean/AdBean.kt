/*
 * Mutable holder for one Int resource id, which starts at zero.
 */
package com.prironor.jsjpcoach.bean

class AdBean {
    var resourceId: Int = 0
}
