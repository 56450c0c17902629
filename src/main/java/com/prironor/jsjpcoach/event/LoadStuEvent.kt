/*
 * Event data holding one mutable integer state that defaults to 0.
 */
package com.prironor.jsjpcoach.event

data class LoadStuEvent(
    var state :Int = 0,
)
