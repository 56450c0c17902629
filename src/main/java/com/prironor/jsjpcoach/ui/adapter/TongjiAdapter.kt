/*
 * Binds each TongjiBean to a list row that shows its dateTime and its stuCount as text.
 */
package com.prironor.jsjpcoach.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.TongjiBean

class TongjiAdapter : BaseQuickAdapter<TongjiBean, BaseViewHolder>(R.layout.item_tongji_layout) {
    override fun convert(holder: BaseViewHolder, item: TongjiBean) {
        val timeValueTv = holder.getView<AppCompatTextView>(R.id.timeValueTv)
        val stuNumberTv = holder.getView<AppCompatTextView>(R.id.stuNumberTv)

        timeValueTv.text = item.dateTime
        // If converting stuCount to text throws, the exception is swallowed, and the row keeps
        // whatever text the recycled view already had.
        try {
            stuNumberTv.text = item.stuCount.toString()
        } catch (_: Exception) {

        }
    }
}
