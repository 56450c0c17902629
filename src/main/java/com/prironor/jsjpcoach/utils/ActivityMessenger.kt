/*
 * Helpers for activities and their extras. putExtras writes key-value pairs into an Intent,
 * choosing the putExtra overload by the value's type. Intent.get and Bundle.get read an extra back
 * through the handles in IntentFieldMethod rather than through the public getters.
 */
package com.prironor.jsjpcoach.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Activity 跳转与传参
 */
object ActivityMessenger {
    fun finish(src: Activity) {
        src.finish()
    }
}

/**
 * Intent 批量放入参数："key" to value
 */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    // Bundle is checked before Parcelable, and String before Serializable, because each also
    // matches the later type. Any value type not listed throws IllegalArgumentException.
    params.forEach { (key, value) ->
        when (value) {
            // The cast selects one putExtra overload so that the key is stored with a null value.
            null -> putExtra(key, null as Serializable?)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> throw IllegalArgumentException("extra $key: ${value.javaClass.name} is not supported")
        }
    }
    return this
}

/**
 * 读取 Intent 中的参数，不复制 Bundle
 */
fun Intent.get(key: String): Any? {
    val extras = IntentFieldMethod.mExtras.get(this) as Bundle? ?: return null
    return extras.get<Any>(key)
}

@Suppress("UNCHECKED_CAST")
fun <O> Bundle.get(key: String, defaultValue: O? = null): O? {
    IntentFieldMethod.unparcel.invoke(this)
    return ((IntentFieldMethod.mMap.get(this) as Map<String, Any?>?)?.get(key) as O?) ?: defaultValue
}
