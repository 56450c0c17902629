package com.prironor.jsjpcoach.event

/**
 * Immutable event carrying a tag index plus short and whole start and end time strings.
 */
data class SelectTimeEvent(
    val tagIndex: Int,
    val startTime: String,
    val endTime: String,
    val startWhole: String,
    val endWhole: String
)
