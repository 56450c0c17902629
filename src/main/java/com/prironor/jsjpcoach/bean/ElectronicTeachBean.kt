/*
 * Mutable record with a Long id and fifteen string properties, each defaulting to empty.
 */
package com.prironor.jsjpcoach.bean

class ElectronicTeachBean {
    var id: Long = 0
    var recnum: String = ""
    var pxlxName: String = ""
    /**
     * mile and duration are strings, so any arithmetic on them needs parsing first.
     */
    var mile: String = ""
    var duration: String = ""
    var vaildTime: String = ""
    var trainSubject: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var coachName: String = ""
    var carLicnum: String = ""
    var sim: String = ""
    var auditResult: String = ""
    var recordStatus: String = ""
    var auditReason: String = ""
    var classid: String = ""
}
