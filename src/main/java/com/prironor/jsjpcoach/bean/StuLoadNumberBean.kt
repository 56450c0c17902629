/*
 * Pairs a count with a loaded flag, both mutable.
 */
package com.prironor.jsjpcoach.bean

class StuLoadNumberBean {
    /**
     * Starts at -1, which differs from any real zero count until a value is assigned.
     */
    var number:Int=-1
    var isLoaded:Boolean=false
}
