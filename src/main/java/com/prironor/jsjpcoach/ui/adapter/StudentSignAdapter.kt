/*
 * Shows paged sign-in records as rows in a RecyclerView list. Each row shows a car number, a SIM
 * value, a two-line time and a colored status. PagingDataAdapter takes SignBean pages and diffs
 * them with DIFF_CALLBACK. onCreateViewHolder inflates the row into a StudentSignAdapterHolder
 * that keeps its views, and onBindViewHolder fills them from getItem(position). Every field is
 * rewritten on each bind, so a recycled row never keeps text from the item it showed before.
 */
package com.prironor.jsjpcoach.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.SignBean
import com.prironor.jsjpcoach.utils.GlobalUtil

class StudentSignAdapter(context: Context): PagingDataAdapter<SignBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        const val TAG = "FaceCompareAdapter"
        /**
         * loginTime is the identity key: records sharing a loginTime are treated as the same row,
         * and only their contents are compared, using SignBean equality.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SignBean>() {
            override fun areItemsTheSame(oldItem: SignBean, newItem: SignBean) =
                    oldItem.loginTime == newItem.loginTime

            override fun areContentsTheSame(oldItem: SignBean, newItem: SignBean) =
                oldItem == newItem
        }
    }

    var mContext = context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StudentSignAdapterHolder) {
            // Row headers alternate by position: even positions use app_color and odd positions
            // use color_113357.
            if (position%2 == 0) {
                holder.topLineCl.setBackgroundColor(GlobalUtil.getColor(R.color.app_color))
            } else {
                holder.topLineCl.setBackgroundColor(GlobalUtil.getColor(R.color.color_113357))
            }

            // let runs even when the value is null, and TextUtils.isEmpty treats null and "" the
            // same way, so both cases show the fixed placeholder.
            getItem(position)?.trainCarLicnum.let {
                if (!TextUtils.isEmpty(it)) {
                    holder.carNumValueTv.text = it
                } else {
                    holder.carNumValueTv.text = "暂无"
                }
            }

            // A missing or empty sim is shown as "-".
            getItem(position)?.sim.let {
                if (!TextUtils.isEmpty(it)) {
                    holder.simNumberValueTv.text = it
                } else {
                    holder.simNumberValueTv.text = "-"
                }
            }

            // A value such as "A B" is shown as "A", a newline, then "B". Anything after a second
            // space is dropped, and a value with no space is shown as it is.
            getItem(position)?.loginTime!!.let {
                if (it.contains(" ")) {
                    holder.uploadTimeValueTv.text = it.split(" ")[0] + "\n" + it.split(" ")[1]
                } else {
                    holder.uploadTimeValueTv.text = getItem(position)?.loginTime
                }
            }

            // Only the exact string "1" gives the first label in app_green. Any other value, null
            // included, gives the second label in app_red.
            getItem(position)?.loginFlag.let {
                if (it == "1") {
                    holder.statusValueTv.text = "签到"
                    holder.statusValueTv.setTextColor(GlobalUtil.getColor(R.color.app_green))
                } else {
                    holder.statusValueTv.text = "签退"
                    holder.statusValueTv.setTextColor(GlobalUtil.getColor(R.color.app_red))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StudentSignAdapterHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_sign_record_layout, parent, false))
    }

    class StudentSignAdapterHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The casts only restate the declared types, which findViewById already infers.
         */
        val topLineCl: ConstraintLayout = view.findViewById(R.id.topLineCl) as ConstraintLayout
        val carNumValueTv: AppCompatTextView = view.findViewById(R.id.carNumValueTv) as AppCompatTextView
        val simNumberValueTv: AppCompatTextView = view.findViewById(R.id.simNumberValueTv) as AppCompatTextView
        val uploadTimeValueTv: AppCompatTextView = view.findViewById(R.id.uploadTimeValueTv) as AppCompatTextView
        val statusValueTv: AppCompatTextView = view.findViewById(R.id.statusValueTv) as AppCompatTextView
    }

}
