/*
 * Shows paged exam-result records as rows in a RecyclerView list. Each row header alternates in
 * color, and each date-time string is split onto two lines. The PagingDataAdapter base receives
 * pages of ResultBean and uses DIFF_CALLBACK to work out which rows changed. onCreateViewHolder
 * inflates the row layout into a StudentResultAdapterHolder, which looks up its views once.
 * onBindViewHolder then fills those views from getItem(position), using the context kept in
 * mContext for inflation.
 */
package com.prironor.jsjpcoach.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.ResultBean
import com.prironor.jsjpcoach.utils.GlobalUtil

class StudentResultAdapter(context: Context) : PagingDataAdapter<ResultBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        const val TAG = "StudentAdapter"
        /**
         * Two records with the same crdate count as the same item, so only their contents are
         * compared, using ResultBean equality.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ResultBean>() {
            override fun areItemsTheSame(oldItem: ResultBean, newItem: ResultBean) =
                    oldItem.crdate == newItem.crdate

            override fun areContentsTheSame(oldItem: ResultBean, newItem: ResultBean) =
                    oldItem == newItem
        }
    }

    var mContext = context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StudentResultAdapterHolder) {
            // The header color is set on every bind because holders are recycled: even positions
            // get app_color and odd ones color_113357, so position 0 is app_color and position 1
            // is color_113357.
            if (position % 2 == 0) {
                holder.topLineCl.setBackgroundColor(GlobalUtil.getColor(R.color.app_color))
            } else {
                holder.topLineCl.setBackgroundColor(GlobalUtil.getColor(R.color.color_113357))
            }

            getItem(position)!!.let {
                // Only kskm values "1" to "4" map to a subject label. Any other value sets
                // nothing, so a recycled holder keeps the label of the item it showed before.
                when (it.kskm) {
                    "1" -> {
                        holder.subjectTitleTv.text = "科目一"
                    }
                    "2" -> {
                        holder.subjectTitleTv.text = "科目二"
                    }
                    "3" -> {
                        holder.subjectTitleTv.text = "科目三"
                    }
                    "4" -> {
                        holder.subjectTitleTv.text = "科目四"
                    }
                }
            }
            holder.resultTitleTv.text = getItem(position)?.score

            getItem(position)?.startDate!!.let {
                // A value of the form "A B" becomes "A" and "B" on separate lines. Only the first
                // two space-separated parts are shown, so anything after a second space is
                // dropped; a value with no space is shown whole.
                if (it.contains(" ")) {
                    holder.startTimeTitleTv.text = it.split(" ")[0] + "\n" + it.split(" ")[1]
                } else {
                    holder.startTimeTitleTv.text = getItem(position)?.startDate
                }
            }

            getItem(position)?.endDate!!.let {
                if (it.contains(" ")) {
                    holder.endTimeTitleTv.text = it.split(" ")[0] + "\n" + it.split(" ")[1]
                } else {
                    holder.endTimeTitleTv.text = getItem(position)?.endDate
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflated row is not attached to the parent here, because RecyclerView attaches it
        // when the row is laid out.
        return StudentResultAdapterHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_result_list_layout, parent, false))
    }

    class StudentResultAdapterHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once when the holder is created, so binding reuses these
         * references instead of searching the row again.
         */
        val topLineCl: ConstraintLayout = view.findViewById(R.id.topLineCl)
        /**
         * This id comes from com.prironor.coach.R, not from the R imported above.
         */
        val subjectTitleTv: AppCompatTextView = view.findViewById(com.prironor.coach.R.id.subjectTitleTv)
        val resultTitleTv: AppCompatTextView = view.findViewById(R.id.resultTitleTv)
        val startTimeTitleTv: AppCompatTextView = view.findViewById(R.id.startTimeTitleTv)
        val endTimeTitleTv: AppCompatTextView = view.findViewById(R.id.endTimeTitleTv)
    }

}
