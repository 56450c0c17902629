/*
 * Keeps the app's login state, user profile, token and settings in the key-value store reached
 * through KVUtils.get().mMKV. Each property or getter/setter pair reads or writes one fixed key on
 * every access, and nothing is held in memory. A read of a missing key returns that key's own
 * default, so a value never written looks the same as one written as that default. clearUserData
 * wipes every key at once and sets the shared login flag to false.
 */
package com.prironor.jsjpcoach.utils

import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.R
import com.prironor.nbjk.utils.KVUtils

object CacheUtils {
    /**
     * These key names are meant for the generic setters and getters below. dqbh reads CITYID, and
     * areaType reads TYPE.
     */
    val CITYID = "cityId"

    val CITYNAME = "cityName"

    val SEX = "sex"

    val SCHOOLNAME = "schoolName"

    val TYPE = "type"

    val TOURIST_PERMISSIONS = "tourist_permission"
    val LOG_OFF_PERMISSIONS = "log_off_permission"


    //登录
    fun isLogin(): Boolean {
        // Uses the "login" key, so it reads false until setIsLogin(true) is called, and false
        // again after clearUserData.
        return KVUtils.get().mMKV.decodeBool("login", false)
    }

    fun setIsLogin(isLogin: Boolean) {
        KVUtils.get().mMKV.encode("login", isLogin)
    }


    fun setIsChecked(isChecked: Boolean) {
        KVUtils.get().mMKV.encode("checked", isChecked)
    }

    fun isChecked(): Boolean {
        return KVUtils.get().mMKV.decodeBool("checked", false)
    }


    var openId: String
        get() = KVUtils.get().mMKV.decodeString("openId", "")
        set(openId) {
            KVUtils.get().mMKV.encode("openId", openId)
        }

    var unionId: String
        get() = KVUtils.get().mMKV.decodeString("unionId", "")
        set(unionId) {
            KVUtils.get().mMKV.encode("unionId", unionId)
        }

    /**
     * This is stored under the key "coachId", so userCode and any generic access to "coachId" read
     * and write the same entry.
     */
    var userCode: String
        get() = KVUtils.get().mMKV.decodeString("coachId", "")
        set(coachId) {
            KVUtils.get().mMKV.encode("coachId", coachId)
        }


    /**
     * This is read-only, so the city id has to be written with setStringValue(CITYID, ...). If it
     * was never written, it reads as an empty string.
     */
    val dqbh: String
        get() = KVUtils.get().mMKV.decodeString(CITYID, "")

    var userName: String
        get() = KVUtils.get().mMKV.decodeString("name", "")
        set(name) {
            KVUtils.get().mMKV.encode("name", name)
        }

    var password: String
        get() = KVUtils.get().mMKV.decodeString("password", "")
        set(password) {
            KVUtils.get().mMKV.encode("password", password)
        }

    var photoPath: String
        get() = KVUtils.get().mMKV.decodeString("photoPath", "")
        set(photoPath) {
            KVUtils.get().mMKV.encode("photoPath", photoPath)
        }

    var schoolId: String
        get() = KVUtils.get().mMKV.decodeString("schoolId", "")
        set(schoolId) {
            KVUtils.get().mMKV.encode("schoolId", schoolId)
        }

    var address: String
        get() = KVUtils.get().mMKV.decodeString("address", "")
        set(address) {
            KVUtils.get().mMKV.encode("address", address)
        }

    var identity: String
        get() = KVUtils.get().mMKV.decodeString("identity", "")
        set(identity) {
            KVUtils.get().mMKV.encode("identity", identity)
        }

    var mobile: String
        get() = KVUtils.get().mMKV.decodeString("mobile", "")
        set(mobile) {
            KVUtils.get().mMKV.encode("mobile", mobile)
        }

    fun getToken(): String {
        return KVUtils.get().mMKV.decodeString("token", "")
    }

    fun setToken(token: String) {
        KVUtils.get().mMKV.encode("token", token)
    }

    var voice: Boolean
        get() = KVUtils.get().mMKV.decodeBool("voice", true)
        set(voice) {
            KVUtils.get().mMKV.encode("voice", voice)
        }

    /**
     * The default is worked out again on every read from the sp_18 dimension in pixels, so it
     * depends on the device's screen density. JsJpApplication.application must be set before the
     * first read that finds no stored value.
     */
    var optionSize: Float
        get() = KVUtils.get().mMKV
            .decodeFloat(
                "optionSize",
                JsJpApplication.application.resources.getDimensionPixelSize(R.dimen.sp_18)
                    .toFloat()
            )
        set(size) {
            KVUtils.get().mMKV.encode("optionSize", size)
        }

    /**
     * Defaults to 50 until a value is stored.
     */
    var progress: Int
        get() = KVUtils.get().mMKV.decodeInt("progress", 50)
        set(progress) {
            KVUtils.get().mMKV.encode("progress", progress)
        }

    var yaoqingCode: String
        get() = KVUtils.get().mMKV.decodeString("yaoqingCode", "")
        set(code) {
            KVUtils.get().mMKV.encode("yaoqingCode", code)
        }

    var permitted: Boolean
        get() = KVUtils.get().mMKV.decodeBool("permit", true)
        set(isPermitted) {
            KVUtils.get().mMKV.encode("permit", isPermitted)
        }

    /**
     * This is a string, not a number, and it reads "0" when unset. It is separate from the
     * "permit" flag behind permitted, which defaults to true.
     */
    var permission: String
        get() = KVUtils.get().mMKV.decodeString("permission", "0")
        set(permission) {
            KVUtils.get().mMKV.encode("permission", permission)
        }

    fun setStringValue(key: String, value: String) {
        KVUtils.get().mMKV.encode(key, value)
    }

    fun setBooleanValue(key: String, value: Boolean) {
        KVUtils.get().mMKV.encode(key, value)
    }

    fun setIntValue(key: String, value: Int) {
        KVUtils.get().mMKV.encode(key, value)
    }

    /**
     * The generic getters fall back to false, an empty string and 0, so a caller cannot tell a
     * missing key from a stored default.
     */
    fun getBooleanValue(key: String): Boolean {
       return KVUtils.get().mMKV.decodeBool(key, false)
    }

    fun getStringValue(key: String): String {
       return KVUtils.get().mMKV.decodeString(key,"")
    }

    fun getIntValue(key: String): Int {
       return KVUtils.get().mMKV.decodeInt(key,0)
    }

    var classType: String
        get() = KVUtils.get().mMKV.decodeString("classType", "")
        set(classType) {
            KVUtils.get().mMKV.encode("classType", classType)
        }

    val areaType: String
        get() = KVUtils.get().mMKV.decodeString(TYPE, "")

    //清空全部缓存并置为未登录
    fun clearUserData() {
        // Every key is removed, not only the user fields, so voice, optionSize, progress and
        // permission also go back to their defaults. isLoginIn is then set to false so that its
        // observers see the logged-out state.
        KVUtils.get().mMKV.clear()
        JsJpApplication.appViewModelInstance.isLoginIn.value = false
    }
}
