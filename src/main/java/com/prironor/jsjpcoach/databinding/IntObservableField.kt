/*
 * Int observable whose get() throws rather than return null; starts at zero.
 */
package com.prironor.jsjpcoach.databinding

import androidx.databinding.ObservableField

open class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {
    override fun get(): Int = super.get()!!
}
