/*
 * Pairs a date string with a student count, which default to empty and 0.
 */
package com.prironor.jsjpcoach.bean

class TongjiBean {
    var dateTime:String=""
    var stuCount:Int=0
}
