package com.prironor.jsjpcoach.utils

import android.content.Context

object UITool {

    /** dp to px, rounded: 6.0 dp at density 3 is 18 px. */
    fun dip2px(context: Context, dpValue: Double): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5).toInt()
    }
}
