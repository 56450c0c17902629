/*
 * Holds one face image record with first and last flags, which start false, and text fields, which
 * start empty.
 */
package com.prironor.jsjpcoach.bean

class StuFaceBean {
    var isFirst:Boolean=false
    var isLast:Boolean=false
    var crdate:String=""
    var img:String=""
    var sim:String=""
    var similar:String=""
    var sourceimg:String=""
    var type:String=""
}
