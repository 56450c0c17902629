/*
 * Holds the API hosts and path prefixes, and builds request paths by plain string concatenation
 * with no slash handling. Each getter prepends one or two fixed prefixes to the given method name.
 */
package com.prironor.jsjpcoach.network

object Url {
    /**
     * As a JvmField var in an object, baseUrl is a static field that Java code can read and
     * reassign at runtime.
     */
    @JvmField
    var baseUrl :String = "https://coach-api.example/"
    val serviceName :String = "prod-api/"
    val openServiceName :String = "open-api/"
    val OPEN_API_ADDRESS :String = "${serviceName}/gzpt/"
    val COMMON_ADDRESS :String = "/${serviceName}login/"//学员信息(原来）
    val STUDENT_ADDRESS :String = "/${serviceName}student/"//学员信息(新）
    val USER_ADDRESS :String = "/${serviceName}user/"//教练信息
    val USER_SYSTEM :String = "/${serviceName}system/"//通用信息
    val OPEN_SYSTEM :String = "/jsjp-admin/${openServiceName}"//考试信息
    val COMMON_URL :String = "tms/coachInfo/"
    val COMMON_PARAMS :String = "gzpt/userInfo/"
    fun getUrl(method: String) = COMMON_ADDRESS + method
    fun getStudentUrl(method: String) = STUDENT_ADDRESS + method
    fun getUsersUrl(method: String) = USER_ADDRESS + method
    fun getSystemUrl(method: String) = USER_SYSTEM + method
    /**
     * For example, getOpenSystemUrl("x") gives "/jsjp-admin/open-api/tms/coachInfo/x".
     */
    fun getOpenSystemUrl(method: String) = OPEN_SYSTEM + COMMON_URL + method
    /**
     * For example, getOpenParamsUrl("x") gives "/jsjp-admin/open-api/gzpt/userInfo/x".
     */
    fun getOpenParamsUrl(method: String) = OPEN_SYSTEM + COMMON_PARAMS + method
    //新通用信息
    fun getOpenApiUrl(method: String) = COMMON_ADDRESS + OPEN_API_ADDRESS + method


    /**
     * Returns wall-clock milliseconds since the epoch, so the value can jump if the device clock
     * changes.
     */
    fun generateMills(): Long {
        return System.currentTimeMillis()
    }
    /**
     * Like baseUrl, this is a mutable static field visible to Java.
     */
    @JvmField
    public var wechatUrl: String = "https://api.weixin.qq.com/"

    //隐私政策
    val POLICY_URL = "https://docs.example/xy_jlgj.html"
}
