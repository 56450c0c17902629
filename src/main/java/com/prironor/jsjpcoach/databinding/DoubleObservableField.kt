/*
 * Double observable whose get() throws rather than return null; starts at zero.
 */
package com.prironor.jsjpcoach.databinding

import androidx.databinding.ObservableField

class DoubleObservableField(value: Double = 0.0) : ObservableField<Double>(value) {
    override fun get(): Double = super.get()!!
}
