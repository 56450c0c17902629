/*
 * Feeds paged face-recognition records into a RecyclerView as three row kinds: a header bound to
 * the StuPersonalModel, a no-data placeholder and normal record rows. Paging diffs the StuFaceBean
 * items through DIFF_CALLBACK. getItemViewType picks each row kind from the item's isFirst and
 * isLast flags, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in
 * only normal rows. The header takes its values from the view model through data binding, so
 * setTopItem updates it by writing stuAva and stuSex instead of touching views.
 */
package com.prironor.jsjpcoach.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.StuFaceBean
import com.prironor.jsjpcoach.bean.StudentDetailBean
import com.prironor.jsjpcoach.databinding.ItemFaceCompareTitleLayoutBinding
import com.prironor.jsjpcoach.glide.GlideUtils
import com.prironor.jsjpcoach.ui.viewmodel.StuPersonalModel
import com.prironor.jsjpcoach.utils.GlobalUtil

/**
 * 人脸识别记录的recyclerView的适配器类
 */
class FaceCompareAdapter(viewModel: StuPersonalModel, context: Context) :
    PagingDataAdapter<StuFaceBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var mContext: Context = context
    var mViewModel: StuPersonalModel = viewModel

    companion object {
        const val TAG = "FaceCompareAdapter"
        const val CUSTOM_HEADER_TYPE = 0
        const val CUSTOM_LIST_TYPE = 1
        const val CUSTOM_NO_DATA_TYPE = 2
        /**
         * Records count as the same item when their crdate strings match, and their contents are
         * compared with equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StuFaceBean>() {
            override fun areItemsTheSame(
                oldItem: StuFaceBean,
                newItem: StuFaceBean
            ): Boolean {
                return oldItem.crdate == newItem.crdate
            }

            override fun areContentsTheSame(
                oldItem: StuFaceBean,
                newItem: StuFaceBean
            ): Boolean {
                return oldItem == newItem
            }
        }


    }

    /**
     * Holds the binding of the most recently created header row. It is assigned only in
     * onCreateViewHolder, so reading it before a header exists throws.
     */
    private lateinit var mTitleBinding: ItemFaceCompareTitleLayoutBinding

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FaceCompareAdapter.StudentFaceCompareAdapterHolder) {
            // Rows are striped by adapter position, header rows included: positions 0, 2, 4 get
            // app_color and positions 1, 3, 5 get color_113357.
            if (position % 2 == 0) {
                holder.topLineCl.setBackgroundColor(GlobalUtil.getColor(R.color.app_color))
            } else {
                holder.topLineCl.setBackgroundColor(GlobalUtil.getColor(R.color.color_113357))
            }
            // A percent sign is appended to the similarity value, so 87 shows as "87%".
            holder.similarValueTv.text = "${getItem(position)?.similar}%"

            val simText = getItem(position)?.sim

            // A null or empty sim shows as "-", so the cell is never left blank.
            if (!TextUtils.isEmpty(simText)) {
                holder.simValueTv.text = simText
            } else {
                holder.simValueTv.text = "-"
            }




            //将日期中的空格转化成回车显示
            val time = getItem(position)?.crdate!!
            // Only the first two space-separated parts are kept, so "A B" shows as "A" above "B"
            // and anything after a second space is dropped. A crdate with no space is shown as it
            // is.
            if (time.contains(" ")) {
                val timeArray = time.split(" ")
                holder.timeValueTv.text = "${timeArray[0]}\n${timeArray[1]}"
            } else {
                holder.timeValueTv.text = getItem(position)?.crdate
            }

            //获取图片资源
            GlideUtils.showImage(mContext, getItem(position)!!.img, R.drawable.ic_error, holder.photoValueTv)

        } else if (holder is StudentFaceCompareTitleAdapterHolder) {
            //头View

        } else if (holder is StudentFaceCompareNoDataAdapterHolder) {

        }

    }


    /**
     * Looks up the views of a normal record row once, so binding doesn't repeat findViewById. The
     * context parameter is not stored.
     */
    class StudentFaceCompareAdapterHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
        val topLineCl: ConstraintLayout = view.findViewById(R.id.topLineCl)
        val timeValueTv: AppCompatTextView = view.findViewById(R.id.timeValueTv)
        val photoValueTv: AppCompatImageView = view.findViewById(R.id.photoValueTv)
        val similarValueTv: AppCompatTextView = view.findViewById(R.id.similarValueTv)
        val simValueTv: AppCompatTextView = view.findViewById(R.id.simValueTv)

    }


    /**
     * Header and no-data rows need no per-position binding, so these holders keep only the view.
     */
    class StudentFaceCompareTitleAdapterHolder(view: View) : RecyclerView.ViewHolder(view)

    class StudentFaceCompareNoDataAdapterHolder(view: View) : RecyclerView.ViewHolder(view)

    //设置顶部的数据值
    fun setTopItem(studentDetailBean: StudentDetailBean) {
        /**
         * Null fields are skipped, which leaves the previous avatar or sex in place.
         */
        if (studentDetailBean.face != null) {
            mViewModel.stuAva.set(studentDetailBean.face)
        }
        if (studentDetailBean.sex != null) {
            mViewModel.stuSex.set(studentDetailBean.sex)
        }
    }

    //根据数据项判断布局类型
    override fun getItemViewType(position: Int): Int {
        // Order matters here: an item flagged both isFirst and isLast becomes a header. Every
        // position must hold a loaded item, because a null item fails the !! check.
        return when {
            getItem(position)!!.isFirst -> CUSTOM_HEADER_TYPE
            getItem(position)!!.isLast -> CUSTOM_NO_DATA_TYPE
            else -> CUSTOM_LIST_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A type other than the header and no-data types falls through to a normal row.
        return when (viewType) {
            //表头
            CUSTOM_HEADER_TYPE -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.item_face_compare_title_layout,
                    parent,
                    false
                )
                // Giving the header binding the view model lets the header show stuAva and stuSex
                // as setTopItem changes them.
                mTitleBinding = binding as ItemFaceCompareTitleLayoutBinding
                val rootView = mTitleBinding.root
                mTitleBinding.model = mViewModel
                StudentFaceCompareTitleAdapterHolder(rootView)
            }
            //无数据
            CUSTOM_NO_DATA_TYPE -> {
                val inflate = LayoutInflater.from(mContext).inflate(R.layout.widget_empty_face_view, parent, false)
                StudentFaceCompareNoDataAdapterHolder(inflate)
            }
            //普通
            else -> {
                val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_face_compare_layout, parent, false)
                StudentFaceCompareAdapterHolder(mContext, itemView)
            }
        }
    }

}
