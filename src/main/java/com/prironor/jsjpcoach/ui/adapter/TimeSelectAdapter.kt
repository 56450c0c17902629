/*
 * Shows a row of time-string buttons where the button at index mIndex appears pressed. Each
 * button's width is recomputed after layout so that four fit across the screen. Clicking a button
 * stores its position in mIndex, rebinds every row to move the pressed state, and then reports the
 * new index to mClick if one is set.
 */
package com.prironor.jsjpcoach.ui.adapter

import androidx.appcompat.widget.AppCompatButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.device.QMUIDisplayHelper

class TimeSelectAdapter(index: Int) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_time_select_layout) {

    var mIndex = index

    override fun convert(holder: BaseViewHolder, item: String) {
        val selectBtn = holder.getView<AppCompatButton>(R.id.tagTimeTv)
        // The width is set in post, after the view exists. For a 1080px screen where 15dp is 45px
        // and 10dp is 30px, the width is (1080 - 45) / 4 - 30, which is 258 - 30 = 228px under
        // integer division.
        selectBtn.post {
            val btnParams = selectBtn.layoutParams
            btnParams.width = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 15)) / 4 - QMUIDisplayHelper.dp2px(context, 10)
            selectBtn.layoutParams = btnParams
        }
        selectBtn.text = item
        // The position is found by looking up the item's value, so the button matching mIndex is
        // shown pressed.
        selectBtn.isPressed = mIndex == getItemPosition(item)
        selectBtn.setOnClickListener {
            //刷新
            mIndex = getItemPosition(item)
            // Rebinding every row clears the pressed state on the button that was selected before.
            notifyDataSetChanged()
            mClick?.change(mIndex)
        }
    }

    /**
     * The listener is optional; when it is null, a click only moves the selection.
     */
    var mClick: IClickChangeListener? = null

    interface IClickChangeListener {
        fun change(index: Int)
    }
}
