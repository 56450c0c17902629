/*
 * Float observable whose get() throws rather than return null; starts at zero.
 */
package com.prironor.jsjpcoach.databinding

import androidx.databinding.ObservableField

class FloatObservableField(value: Float = 0f) : ObservableField<Float>(value) {
    override fun get(): Float = super.get()!!
}
