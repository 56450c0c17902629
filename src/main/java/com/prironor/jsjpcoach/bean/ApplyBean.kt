/*
 * Immutable data class of seven Int properties, each defaulting to zero.
 */
package com.prironor.jsjpcoach.bean

data class ApplyBean(
    val day: Int = 0,
    val lastMonth: Int = 0,
    val lastYear: Int = 0,
    val month: Int = 0,
    val yday: Int = 0,
    val year: Int = 0,
    val yesterday: Int = 0
)
