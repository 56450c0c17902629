/*
 * Property delegate that reads an Activity's intent extra on first access, caches it, and falls
 * back to defaultValue when the intent or extra is missing.
 */
package com.prironor.jsjpcoach.utils

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 描述：Intent传递参数，使用委托 定义属性名 指定值 传递值
 */
class ActivityExtras<T>(private val extraName: String, private val defaultValue: T) :
    ReadWriteProperty<Activity, T> {

    private var extra: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // Null means "not yet loaded", so a null default makes every access re-read the intent.
        if (extra == null) {
            thisRef.intent?.let {
                val value = it.get(extraName)
                if (value != null) {
                    extra = value as T
                }
            }
            if (extra == null) {
                extra = defaultValue
            }
        }
        return extra as T
    }

    /**
     * Only replaces the cached value; the intent itself is left untouched.
     */
    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        extra = value
    }
}
