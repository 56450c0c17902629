/*
 * Short observable whose get() throws rather than return null; starts at zero.
 */
package com.prironor.jsjpcoach.databinding

import androidx.databinding.ObservableField

class ShortObservableField(value: Short = 0) : ObservableField<Short>(value) {
    override fun get(): Short = super.get()!!
}
