/*
 * Shows coach rows with alternating backgrounds, name, ID card, school and an avatar whose default
 * image depends on sex, plus a delete icon per row. changeStatus sets every row's isEdit flag,
 * which convert reads to show or hide that icon, and tapping the icon passes the row's idcard to
 * mListener.
 */
package com.prironor.jsjpcoach.ui.adapter

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.CoachBean
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.utils.GlobalUtil

class CoachAccountAdapter(model: BaseViewModel) :
    BaseQuickAdapter<CoachBean, BaseViewHolder>(R.layout.item_coach_account_info_layout) {
    lateinit var mModel: BaseViewModel

    init {
        mModel = model
    }

    /**
     * Puts every row into or out of edit mode at once, then hands the same list back to setList so
     * the rows are drawn again with the new flag.
     */
    fun changeStatus(status: Boolean) {
        for (bean in data) {
            bean.isEdit = status
        }
        setList(data)
    }

    override fun convert(holder: BaseViewHolder, item: CoachBean) {
        // Stripes rows by their index in the list: index 0 or 2 gets app_color, index 1 or 3 gets
        // color_113357.
        if (getItemPosition(item) % 2 == 0) {
            holder.getView<ConstraintLayout>(R.id.rootView)
                .setBackgroundColor(GlobalUtil.getColor(R.color.app_color))
        } else {
            holder.getView<ConstraintLayout>(R.id.rootView)
                .setBackgroundColor(GlobalUtil.getColor(R.color.color_113357))
        }
        holder.getView<AppCompatTextView>(R.id.coachNameTv).text = item.name
        holder.getView<AppCompatTextView>(R.id.coachIdentityTv).text = item.idcard
        holder.getView<AppCompatTextView>(R.id.coachSchoolNameTv).text = item.schoolName

        // Only sex "1" uses the male default image, and every other value, null included, uses the
        // female one; it shows while loading and when the load fails.
        if (item.sex == "1"){
            Glide.with(context).load(item.photoPath)
                .placeholder(R.drawable.ava_coach_male_icon)
                .error(R.drawable.ava_coach_male_icon)
                .into(holder.getView<ImageView>(R.id.coachAvaIv))
        }else{
            Glide.with(context).load(item.photoPath)
                .placeholder(R.drawable.ava_coach_female_icon)
                .error(R.drawable.ava_coach_female_icon)
                .into(holder.getView<ImageView>(R.id.coachAvaIv))
        }
        val delImg = holder.getView<AppCompatImageView>(R.id.delIv)
        // The delete icon is shown only in edit mode.
        if (item.isEdit){
            delImg.visibility = View.VISIBLE
        } else{
            delImg.visibility = View.GONE
        }
        // The click reads mListener when tapped, so a listener set after binding still gets the
        // call, and a null listener makes the tap do nothing.
        delImg.setOnClickListener {
            mListener?.delAccount(item.idcard)
        }
    }

    interface IDelAccountCallbackListener {
        fun delAccount(identity: String)
    }

    /**
     * Set by the host screen to receive delete requests, keyed by the coach's idcard.
     */
    var mListener: IDelAccountCallbackListener? = null

}
