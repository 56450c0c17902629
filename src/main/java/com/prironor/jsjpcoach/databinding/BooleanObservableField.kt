/*
 * Boolean observable whose get() throws instead of returning null; starts false.
 */
package com.prironor.jsjpcoach.databinding

import androidx.databinding.ObservableField

open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get()!!
}
