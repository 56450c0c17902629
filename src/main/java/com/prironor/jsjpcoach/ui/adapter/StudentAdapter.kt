/*
 * Binds a paged list of student records into rows that show a 1-based index, name, phone, ID
 * number, apply date, a sex-based avatar and icon, a stage label, four training-stage indicators,
 * school, remark and a badge. The paging library supplies items, DIFF_CALLBACK decides which rows
 * changed, and onCreateViewHolder inflates one StudentAdapterHolder per row that onBindViewHolder
 * then fills. Clicks on the row, SMS and call views all go to the single mListener, told apart by
 * the clicked view's id. mSubject picks the stage label for every row, except -1, which uses each
 * student's own state.
 */
package com.prironor.jsjpcoach.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.glide.GlideUtils
import com.prironor.jsjpcoach.utils.SDUtils
import com.prironor.jsjpcoach.widget.rview.RTextView

/**
 * @Description 学员
 */
class StudentAdapter(context: Context, subject: Int) :
    PagingDataAdapter<StudentBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read on every bind and captured by that row's click lambdas, so a listener set or replaced
     * later only reaches rows bound after the change.
     */
    var mListener: OnItemClickListener? = null
    var mContext = context

    /**
     * -1 labels each row from its student's state; 0 to 5 give every row the same label; any other
     * value matches no branch and the label is not set.
     */
    var mSubject = subject

    // 数据对比
    companion object {
        const val TAG = "StudentAdapter"

        /**
         * Items are matched by id first; only matched pairs are compared by equals, so what counts
         * as a content change depends on StudentBean's equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StudentBean>() {
            // 当类的类型相同和主键id相同的时候，才会调用areContentsTheSame。如果为true，那么两个item就是同一个item；如果为false，就认为这是两个item。
            override fun areItemsTheSame(oldItem: StudentBean, newItem: StudentBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: StudentBean, newItem: StudentBean): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface OnItemClickListener {
        fun onViewClick(resId: Int, bean: StudentBean)
    }

    /**
     * Expects a loaded item at every bound position: the bindView, stage and remark steps use !!,
     * which throws on a null item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StudentAdapterHolder) {
            // Positions are 0-based, so the first row shows "1".
            holder.itemIndexTv.text = (position + 1).toString()
            holder.userNameTv.text = getItem(position)?.name
            holder.phoneNumberTv.text = getItem(position)?.phone
            holder.identityNumberTv.text = getItem(position)?.idcard
            holder.applyDateValueTv.text = getItem(position)?.applydate
            // The same listener goes on the whole row, the SMS view and the call view; onViewClick
            // receives that view's id, e.g. R.id.sendSmsTv for the SMS view.
            holder.bindView(
                getItem(position)!!,
                holder.rootView,
                mListener
            )
            holder.bindView(
                getItem(position)!!,
                holder.sendSmsTv,
                mListener
            )
            holder.bindView(
                getItem(position)!!,
                holder.callPhoneTv,
                mListener
            )
            // 区分男女姓名图标
            // 如果是女性就展示女头像，网络获取失败就用本地的女头像默认图
            if (getItem(position)?.sex == "2") {
                // Only sex "2" takes this branch; any other value, null included, falls to the
                // male icon and placeholder. The default drawable is passed twice, as both the
                // loading and the failure image for photoPath.
                holder.userNameTv.helper.setIconNormal(
                    ResourcesCompat.getDrawable(
                        JsJpApplication.application.resources,
                        R.drawable.sex_female_icon,
                        null
                    )
                )
                GlideUtils.showImage(
                    mContext,
                    getItem(position)?.photoPath,
                    R.drawable.default_female_icon,
                    R.drawable.default_female_icon,
                    holder.userAvaIv
                )
            } else {
                holder.userNameTv.helper.setIconNormal(
                    ResourcesCompat.getDrawable(
                        JsJpApplication.application.resources,
                        R.drawable.sex_male_icon,
                        null
                    )
                )
                GlideUtils.showImage(
                    mContext,
                    getItem(position)?.photoPath,
                    R.drawable.default_male_icon,
                    R.drawable.default_male_icon,
                    holder.userAvaIv
                )
            }
            // 阶段分类，-1时按学员的state显示
            when (mSubject) {
                -1 -> {
                    // State "0" and "1" share the first label; any other state, or a null item,
                    // sets no text.
                    when (getItem(position)?.state) {
                        "0", "1" -> {
                            holder.subjectTv.text = "阶段一"
                        }
                        "2" -> {
                            holder.subjectTv.text = "阶段二"
                        }
                        "3" -> {
                            holder.subjectTv.text = "阶段三"
                        }
                        "4" -> {
                            holder.subjectTv.text = "阶段四"
                        }
                        "5" -> {
                            holder.subjectTv.text = "结业"
                        }
                    }
                }
                // Fixed subject values mirror the per-student state mapping above, with 0 and 1
                // again sharing one label.
                0, 1 -> {
                    holder.subjectTv.text = "阶段一"
                }

                2 -> {
                    holder.subjectTv.text = "阶段二"
                }
                3 -> {
                    holder.subjectTv.text = "阶段三"
                }
                4 -> {
                    holder.subjectTv.text = "阶段四"
                }
                5 -> {
                    holder.subjectTv.text = "结业"
                }
            }
            // 各阶段状态图标及状态文字
            setSongShengIconStatus(getItem(position)!!.trainOneStatus, holder.kOneStatusIconTv)
            setSongShengIconStatus(getItem(position)!!.trainTwoStatus, holder.kTwoStatusIconTv)
            setSongShengIconStatus(getItem(position)!!.trainThreeStatus, holder.kThreeStatusIconTv)
            setSongShengIconStatus(getItem(position)!!.trainFourStatus, holder.kFourStatusIconTv)
            SDUtils.setSongShengStatus(
                holder.kOneStatusRTv,
                getItem(position)!!.trainOneStatus,
                getItem(position)!!.trainOneExamTime
            )
            SDUtils.setSongShengStatus(
                holder.kTwoStatusRTv,
                getItem(position)!!.trainTwoStatus,
                getItem(position)!!.trainTwoExamTime
            )
            SDUtils.setSongShengStatus(
                holder.kThreeStatusRTv,
                getItem(position)!!.trainThreeStatus,
                getItem(position)!!.trainThreeExamTime
            )
            SDUtils.setSongShengStatus(
                holder.kFourStatusRTv,
                getItem(position)!!.trainFourStatus,
                getItem(position)!!.trainFourExamTime
            )
            // A null school name is written as an empty string so a recycled row never keeps a
            // previous student's school.
            if(getItem(position)!!.schoolName != null){
                holder.schoolNameTv.text = getItem(position)!!.schoolName
            } else {
                holder.schoolNameTv.text = ""
            }
            // TextUtils.isEmpty is true for both null and "", so both show the "none" remark text.
            if (!TextUtils.isEmpty(getItem(position)!!.remark)) {
                holder.remarkTv.text = "备注：${getItem(position)!!.remark}"
            } else {
                holder.remarkTv.text = "备注：无"
            }

            // GONE rather than INVISIBLE, so the badge takes no space when bmType is anything
            // other than "1".
            holder.ybmIconIv.visibility =
                if (getItem(position)!!.bmType == "1") View.VISIBLE else View.GONE
        }
    }

    /**
     * Maps a stage status to an oval background: "2" green, "3" red, "4" yellow, "0" or "1" gray.
     * Any other value, null included, leaves the view's current background in place.
     */
    fun setSongShengIconStatus(status: String?, tv: AppCompatTextView) {
        when (status) {
            "2" -> {
                tv.background = ResourcesCompat.getDrawable(
                    JsJpApplication.application.resources,
                    R.drawable.bg_approval_green_oval,
                    null
                )
            }
            "3" -> {
                tv.background = ResourcesCompat.getDrawable(
                    JsJpApplication.application.resources,
                    R.drawable.bg_approval_red_oval,
                    null
                )
            }
            "4" -> {
                tv.background = ResourcesCompat.getDrawable(
                    JsJpApplication.application.resources,
                    R.drawable.bg_approval_yellow_oval,
                    null
                )
            }
            "0", "1" -> {
                tv.background = ResourcesCompat.getDrawable(
                    JsJpApplication.application.resources,
                    R.drawable.bg_approval_gray_oval,
                    null
                )
            }
        }
    }

    /**
     * viewType is not read; every row uses the same layout. Inflating against parent gives the
     * view its layout params, while attachToRoot is false because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_student_list_layout, parent, false)
        return StudentAdapterHolder(mContext, view)
    }

    /**
     * Looks up every child view once when the holder is created, so onBindViewHolder only sets
     * values on these fields when a row is rebound.
     */
    class StudentAdapterHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view.findViewById<ConstraintLayout>(R.id.rootView)
        val itemIndexTv = view.findViewById<TextView>(R.id.itemIndexTv)
        val sendSmsTv = view.findViewById<AppCompatImageView>(R.id.sendSmsTv)
        val callPhoneTv = view.findViewById<AppCompatImageView>(R.id.callPhoneTv)
        val userAvaIv = view.findViewById<AppCompatImageView>(R.id.userAvaIv)
        val userNameTv = view.findViewById<RTextView>(R.id.userNameTv)
        val phoneNumberTv = view.findViewById<AppCompatTextView>(R.id.phoneNumberTv)
        val identityNumberTv = view.findViewById<AppCompatTextView>(R.id.identityNumberTv)
        val kOneStatusRTv = view.findViewById<AppCompatTextView>(R.id.kOneStatusRTv)
        val kTwoStatusRTv = view.findViewById<AppCompatTextView>(R.id.kTwoStatusRTv)
        val kThreeStatusRTv = view.findViewById<AppCompatTextView>(R.id.kThreeStatusRTv)
        val kFourStatusRTv = view.findViewById<AppCompatTextView>(R.id.kFourStatusRTv)

        val kOneStatusIconTv = view.findViewById<AppCompatTextView>(R.id.kOneStatusIconTv)
        val kTwoStatusIconTv = view.findViewById<AppCompatTextView>(R.id.kTwoStatusIconTv)
        val kThreeStatusIconTv = view.findViewById<AppCompatTextView>(R.id.kThreeStatusIconTv)
        val kFourStatusIconTv = view.findViewById<AppCompatTextView>(R.id.kFourStatusIconTv)
        val applyDateValueTv = view.findViewById<TextView>(R.id.applyDateValueTv)
        val subjectTv = view.findViewById<TextView>(R.id.subjectTv)
        val remarkTv = view.findViewById<TextView>(R.id.remarkTv)
        val ybmIconIv = view.findViewById<AppCompatImageView>(R.id.ybmIconIv)
        val schoolNameTv = view.findViewById<AppCompatTextView>(R.id.schoolNameTv)

        /**
         * The rootView parameter is the view to make clickable and hides the holder's rootView
         * field. The lambda keeps this bean and listener until the view is bound again, which
         * replaces the previous click listener; a null listener makes the click do nothing.
         */
        fun bindView(
            bean: StudentBean,
            rootView: View,
            mListener: OnItemClickListener?
        ) {
            rootView.setOnClickListener {
                mListener?.onViewClick(rootView.id, bean)
            }
        }
    }
}
