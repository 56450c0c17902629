/*
 * Property delegate that gives a Fragment field the argument stored under extraName, or
 * defaultValue if there is none, and keeps the result for later reads.
 */
package com.prironor.jsjpcoach.utils

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentExtras<T>(private val extraName: String, private val defaultValue: T) :
    ReadWriteProperty<Fragment, T> {

    private var extra: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // 首次读取时从 arguments 中取值，取不到则使用默认值，并缓存结果
        val extra = this.extra
            ?: thisRef.arguments?.get<T>(extraName)?.also { this.extra = it }
            ?: defaultValue.also { this.extra = it }

        @Suppress("UNCHECKED_CAST")
        return extra as T
    }

    /**
     * Only the cached value changes; the fragment's arguments are left as they were.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.extra = value
    }

}
