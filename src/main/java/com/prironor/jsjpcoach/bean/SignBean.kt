/*
 * Holds login sign-in details as four strings, each starting empty rather than null.
 */
package com.prironor.jsjpcoach.bean

class SignBean{
    var loginFlag:String = ""
    var loginTime:String=""
    var sim:String=""
    var trainCarLicnum:String=""
}
