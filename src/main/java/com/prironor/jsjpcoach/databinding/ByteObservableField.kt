/*
 * Byte observable whose get() throws rather than return null; starts at zero.
 */
package com.prironor.jsjpcoach.databinding

import androidx.databinding.ObservableField

class ByteObservableField(value: Byte = 0) : ObservableField<Byte>(value) {
    override fun get(): Byte = super.get()!!
}
