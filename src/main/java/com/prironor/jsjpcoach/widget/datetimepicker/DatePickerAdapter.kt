package com.prironor.jsjpcoach.widget.datetimepicker

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat

/**
 * The numbers [min]..max (inclusive) for a [ScrollPickerView], each shown through [format];
 * position 0 is [min].
 */
class DatePickerAdapter(
    private val min: Int,
    private var max: Int,
    private val format: DecimalFormat
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The position of [value], or -1 when it is outside the range. */
    fun indexOf(value: Int): Int = if (value in min..max) value - min else -1

    /** The number at [position]. */
    fun getDate(position: Int): Int = min + position

    /** Changes the upper end of the range (e.g. the days of a month). */
    fun setMaxValue(max: Int) {
        if (this.max == max) return
        this.max = max
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = max - min + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val tv = TextView(parent.context)
        tv.gravity = Gravity.CENTER
        tv.maxLines = 1
        tv.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return object : RecyclerView.ViewHolder(tv) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = format.format(getDate(position).toLong())
    }
}
