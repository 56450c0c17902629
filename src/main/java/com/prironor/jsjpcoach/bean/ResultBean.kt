/*
 * Holds one user's exam score record; every field defaults to zero or empty.
 */
package com.prironor.jsjpcoach.bean

class ResultBean{
    var userId:Long=0
    var userName:String=""
    var kskm:String=""
    var score:String=""
    var crdate:String=""
    var startDate:String=""
    var endDate:String=""
}
