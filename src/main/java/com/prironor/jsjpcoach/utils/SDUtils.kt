package com.prironor.jsjpcoach.utils

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.prironor.jsjpcoach.R

/**
 * Shows a subject's training status (送审, submission for review), in the colours of
 * StudentAdapter's status dots: "0" not finished and "1" finished (gray), "2" passed (green),
 * "3" rejected (red), "4" under review (yellow). Any other value shows nothing. A non-empty exam
 * time follows the status text.
 */
object SDUtils {

    fun setSongShengStatus(tv: AppCompatTextView, status: String?, examTime: String?) {
        val (text, color) = when (status) {
            "0" -> "未学完" to R.color.app_gray
            "1" -> "已学完" to R.color.app_gray
            "2" -> "送审通过" to R.color.app_green
            "3" -> "送审未通过" to R.color.app_red
            "4" -> "送审中" to R.color.color_EF7F34
            else -> "" to R.color.app_gray
        }
        tv.text = if (text.isNotEmpty() && !examTime.isNullOrEmpty()) "$text $examTime" else text
        tv.setTextColor(ContextCompat.getColor(tv.context, color))
    }
}
