/*
 * Mutable coach record in which every property has a default value, so a no-argument construction
 * gives a usable object with empty strings, zero numbers and false.
 */
package com.prironor.jsjpcoach.bean

class CoachBean {
    var auditStatus: String = ""
    var photoPath: String = ""
    var drilicence: String = ""
    /**
     * Dates here and in the other date properties are kept as plain strings; no format is parsed
     * or checked.
     */
    var fstdrilicDate: String = ""
    var recordDate: String = ""
    var educationLevel: String = ""
    var cardType: String = ""
    var occupationNo: String = ""
    var logout: String = ""
    /**
     * schoolId and id are Long, while the other numeric properties are Int.
     */
    var schoolId: Long = 0
    var id: Long = 0
    var photo: Int = 0
    var updateUser: Int = 0
    var fingerPrint: Int = 0
    var origo: String = ""
    var dripermitted: String = ""
    var classType: String = ""
    var updateUserName: String = ""
    /**
     * isAgree is an Int rather than a Boolean, unlike isEdit.
     */
    var isAgree: Int = 0
    var mobile: String = ""
    var syncTime: String = ""
    var coachNum: String = ""
    var type: String = ""
    var cardId: String = ""
    var createDate: String = ""
    var password: String = ""
    var groupId: Int = 0
    var teachpermitted: String = ""
    var leaveDate: String = ""
    var occupationLevel: String = ""
    var lockDate: String = ""
    var schoolName: String = ""
    var sex: String = ""
    var name: String = ""
    var employStatus: String = ""
    var lockStatus: String = ""
    var address: String = ""
    var createUser: Int = 0
    var isIllegal: String = ""
    var createUserName: String = ""
    var hireDate: String = ""
    var protocolPath: String = ""
    var healthState: String = ""
    var updateDate: String = ""
    var sync: String = ""
    var idcard: String = ""
    var isEdit: Boolean = false
    var dqbh: String = ""
    var cityName: String = ""
}
