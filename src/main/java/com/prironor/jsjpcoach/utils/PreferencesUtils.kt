/*
 * Wraps one private SharedPreferences file, named by the constructor, for boolean reads and
 * writes. putBoolean saves with apply, so reads see the value at once while the disk write happens
 * in the background. A null context throws.
 */
package com.prironor.jsjpcoach.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 读写
 */
class PreferencesUtils(context: Context?, name: String) {
    private val preferences: SharedPreferences = context!!.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        const val LOGININFO = "loginInfo"
    }
}
