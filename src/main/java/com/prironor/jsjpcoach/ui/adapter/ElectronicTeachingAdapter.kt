/*
 * Shows a paged list of ElectronicTeachBean records, each inflated from
 * item_electronic_teach_layout into a single holder type. DIFF_CALLBACK lets the paging library
 * decide which rows to move or rebind when a new page or snapshot arrives. onBindViewHolder reads
 * the item at the position and fills every text view, turning status codes into coloured labels.
 * The picture frame appears only for items with a non-empty classid, and a tap on it sends that
 * classid to mListener, which the caller must set for taps to have any effect.
 */
package com.prironor.jsjpcoach.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.ElectronicTeachBean
import com.prironor.jsjpcoach.utils.GlobalUtil

class ElectronicTeachingAdapter(context: Context) :
    PagingDataAdapter<ElectronicTeachBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        const val TAG = "ElectronicTeachingAdapter"

        /**
         * Rows count as the same item when their ids match, so an item whose id is unchanged is
         * rebound in place rather than removed and inserted. Whether it is rebound at all depends
         * on the bean's equals, which areContentsTheSame relies on through ==.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ElectronicTeachBean>() {
            override fun areItemsTheSame(oldItem: ElectronicTeachBean, newItem: ElectronicTeachBean): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ElectronicTeachBean, newItem: ElectronicTeachBean): Boolean =
                oldItem == newItem
        }
    }

    var mContext: Context = context
    /**
     * Starts as null, so taps on the picture frame do nothing until a caller assigns a listener.
     */
    var mListener: IPicShowListener? = null

    /**
     * Each view is looked up once, when the holder is created, so binding a recycled holder costs
     * no further lookups.
     */
    class ElectronicTeachingAdapterHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
        val trainingSubjectTv = view.findViewById<AppCompatTextView>(R.id.trainingSubjectTv)
        val coachNameTv = view.findViewById<AppCompatTextView>(R.id.coachNameTv)
        val startTimeTv = view.findViewById<AppCompatTextView>(R.id.startTimeTv)
        val endTimeTv = view.findViewById<AppCompatTextView>(R.id.endTimeTv)
        val validTimeTv = view.findViewById<AppCompatTextView>(R.id.validTimeTv)
        val trainingTimeTv = view.findViewById<AppCompatTextView>(R.id.trainingTimeTv)
        val trainingMilesTv = view.findViewById<AppCompatTextView>(R.id.trainingMilesTv)
        val trainingTypeTv = view.findViewById<AppCompatTextView>(R.id.trainingTypeTv)
        val trainingCarTv = view.findViewById<AppCompatTextView>(R.id.trainingCarTv)
        val beianStatusTv = view.findViewById<AppCompatTextView>(R.id.beianStatusTv)
        val regulatoryReviewTv = view.findViewById<AppCompatTextView>(R.id.regulatoryReviewTv)
        val regulatoryResultTv = view.findViewById<AppCompatTextView>(R.id.regulatoryResultTv)
        val picShowFl = view.findViewById<FrameLayout>(R.id.picShowFl)
    }

    /**
     * Only ElectronicTeachingAdapterHolder is filled. Any other holder type passes through the
     * when untouched, and a null item from getItem makes each apply block below skip its view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ElectronicTeachingAdapterHolder -> {

                getItem(position)?.apply {
                    trainSubject.let {
                        // Only codes "1" to "4" have a label; any other code, null included, clears
                        // the text view.
                        when (it) {
                            "1" -> holder.trainingSubjectTv.text = "第一部分"
                            "2" -> holder.trainingSubjectTv.text = "第二部分"
                            "3" -> holder.trainingSubjectTv.text = "第三部分"
                            "4" -> holder.trainingSubjectTv.text = "第四部分"
                            else -> {
                                holder.trainingSubjectTv.text = ""
                            }
                        }
                    }
                }

                getItem(position)?.apply {
                    coachName?.let {
                        holder.coachNameTv.text = it
                    } ?: run { holder.coachNameTv.text = "" }
                }

                // "date time" is shown on two lines
                getItem(position)?.apply {
                    // The text is split on every space and only the first two parts are joined, so
                    // "a b" becomes "a\nb" and "a b c" becomes "a\nb". Text without a space is not
                    // written.
                    startTime?.let {
                        if (it.contains(" ")) {
                            val split = it.split(" ")
                            holder.startTimeTv.text = split[0] + "\n" + split[1]
                        }
                    }
                }

                getItem(position)?.apply {
                    endTime?.let {
                        if (it.contains(" ")) {
                            val split = it.split(" ")
                            holder.endTimeTv.text = split[0] + "\n" + split[1]
                        }
                    }
                }

                getItem(position)?.apply {
                    // A null vaildTime writes nothing. Otherwise the value is shown with the 分钟
                    // suffix, so 30 becomes "30分钟".
                    vaildTime?.let {
                        holder.validTimeTv.text = "$it" + "分钟"
                    }
                }

                // A null item or a null duration shows "0" followed by the suffix.
                holder.trainingTimeTv.text = "${getItem(position)?.duration ?: 0}" + "分钟"
                // TextUtils.isEmpty covers both null and "", so both show "0公里", while "12.5"
                // becomes "12.5公里".
                if (TextUtils.isEmpty(getItem(position)?.mile)) {
                    holder.trainingMilesTv.text = "0公里"
                } else {
                    holder.trainingMilesTv.text = "${getItem(position)?.mile}" + "公里"
                }
                // A null pxlxName clears the view instead of printing "null".
                holder.trainingTypeTv.text = "${getItem(position)?.pxlxName ?: ""}"

                getItem(position)?.apply {
                    carLicnum?.let {
                        holder.trainingCarTv.text = it
                    } ?: run { holder.trainingCarTv.text = "" }
                }

                // "0" and "1" have their own label and colour. Every other value, null included,
                // falls to the red failure label.
                val recordStatus = getItem(position)?.recordStatus
                if (recordStatus == "0") {
                    holder.beianStatusTv.text = "未备案"
                    holder.beianStatusTv.setTextColor(GlobalUtil.getColor(R.color.title_color))
                } else if (recordStatus == "1") {
                    holder.beianStatusTv.text = "备案成功"
                    holder.beianStatusTv.setTextColor(GlobalUtil.getColor(R.color.app_green))
                } else {
                    holder.beianStatusTv.text = "备案失败"
                    holder.beianStatusTv.setTextColor(GlobalUtil.getColor(R.color.app_red))
                }

                // Here "0" is the green result and "1" the red one, the reverse of the
                // recordStatus mapping above. Any other value, null included, shows the pending
                // label in title_color.
                val auditResult = getItem(position)?.auditResult
                if (auditResult == "0") {
                    holder.regulatoryReviewTv.text = "审核通过"
                    holder.regulatoryReviewTv.setTextColor(GlobalUtil.getColor(R.color.app_green))
                } else if (auditResult == "1") {
                    holder.regulatoryReviewTv.text = "审核不通过"
                    holder.regulatoryReviewTv.setTextColor(GlobalUtil.getColor(R.color.app_red))
                } else {
                    holder.regulatoryReviewTv.text = "待审核"
                    holder.regulatoryReviewTv.setTextColor(GlobalUtil.getColor(R.color.title_color))
                }

                getItem(position)?.apply {
                    auditReason?.let {
                        holder.regulatoryResultTv.text = it
                    } ?: run { holder.regulatoryResultTv.text = "" }
                }

                // The classid is read once and used both for the frame's visibility and for the
                // click handler below.
                val classid = getItem(position)?.classid

                // Both null and "" hide the frame with GONE, so it takes no space and cannot
                // receive taps.
                if (TextUtils.isEmpty(classid)) {
                    holder.picShowFl.visibility = View.GONE
                } else {
                    holder.picShowFl.visibility = View.VISIBLE
                }
                // The classid is captured while binding, so rows moved since then still open their own
                // pictures.
                holder.picShowFl.setOnClickListener {
                    // The listener is read when the tap happens rather than at bind time, so a
                    // listener set after binding still receives taps.
                    mListener?.let {
                        it.electronicPicShow(classid)
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored because the adapter has only one row layout. The inflate call passes
     * attachToRoot false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ElectronicTeachingAdapterHolder(
            mContext,
            LayoutInflater.from(mContext).inflate(R.layout.item_electronic_teach_layout, parent, false)
        )
    }

    /**
     * Receives the classid captured when the tapped row was bound, which may be null.
     */
    interface IPicShowListener {
        fun electronicPicShow(classId: String?)
    }
}
