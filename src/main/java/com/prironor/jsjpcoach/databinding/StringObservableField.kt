/*
 * String observable whose get() throws rather than return null; starts empty.
 */
package com.prironor.jsjpcoach.databinding

import androidx.databinding.ObservableField

open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get()!!
}
