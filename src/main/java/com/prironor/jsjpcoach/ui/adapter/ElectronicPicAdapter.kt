/*
 * Feeds paged ElectronicPicBean items into a RecyclerView, each row showing an image, its ptime
 * and a label chosen from its event code. Rows are matched across page updates by ptime and
 * redrawn when old and new beans are not equal. Tapping an image gathers the filepath of every
 * item loaded so far and opens LookUpPicDetailActivity at the tapped position with a slide-in
 * animation.
 */
package com.prironor.jsjpcoach.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.ElectronicPicBean
import com.prironor.jsjpcoach.glide.GlideUtils
import com.prironor.jsjpcoach.ui.activity.LookUpPicDetailActivity
import com.prironor.jsjpcoach.utils.putExtras

class ElectronicPicAdapter :
    PagingDataAdapter<ElectronicPicBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        const val TAG = "ElectronicPicAdapter"
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ElectronicPicBean> =
            object : DiffUtil.ItemCallback<ElectronicPicBean>() {
                override fun areItemsTheSame(
                    oldItem: ElectronicPicBean,
                    newItem: ElectronicPicBean
                ): Boolean {
                    // ptime is the identity key, so two pictures with the same ptime count as one
                    // item when the paging diff runs.
                    return oldItem.ptime == newItem.ptime
                }

                override fun areContentsTheSame(
                    oldItem: ElectronicPicBean,
                    newItem: ElectronicPicBean
                ): Boolean {
                    // Uses the bean's equals to decide whether a matched row must be rebound.
                    return oldItem == newItem
                }
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ElectronicPicAdapterHolder -> {
                val context = holder.itemView.context
                // getItem can return null for an item not yet loaded, in which case a null path
                // goes to GlideUtils and the time text is left null.
                GlideUtils.showImage(context, getItem(position)?.filepath, holder.ivPicture)
                holder.pictureTimeTv.text = getItem(position)?.ptime
                // Each recognised code returns from onBindViewHolder right after setting its
                // label, so the blank label below is set only when the item or its event is null
                // or the event is none of the three codes. For example, event "18" gets the
                // sign-out label and stops there.
                getItem(position)?.event?.let {
                    when (it) {
                        "17" -> {
                            holder.pictureTypeTv.text = "签到照片"
                            return
                        }
                        "18" -> {
                            holder.pictureTypeTv.text = "签退照片"
                            return
                        }
                        "19" -> {
                            holder.pictureTypeTv.text = "过程照片"
                            return
                        }
                        else -> {}
                    }
                }
                holder.pictureTypeTv.text = ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_electronic_pic_layout, parent, false)
        val holder = ElectronicPicAdapterHolder(view)
        //查看大图
        holder.ivPicture.setOnClickListener {
            // snapshot().items holds only the items loaded so far and leaves out unloaded
            // placeholders.
            val imgUrlList = snapshot().items
            val imgUrlStringList = mutableListOf<String?>()
            for (i in imgUrlList.indices) {
                imgUrlStringList.add(imgUrlList[i].filepath)
            }
            // If nothing has loaded yet, the tap does nothing.
            if (imgUrlStringList.isNotEmpty()) {
                val context = parent.context
                context.startActivity(
                    Intent(context, LookUpPicDetailActivity::class.java).putExtras(
                        "path" to imgUrlStringList,
                        "pos" to holder.absoluteAdapterPosition
                    )
                )
                (context as Activity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
        }
        return holder
    }

    /**
     * Looks up the three views once, when the row is created, so binding does not search the
     * layout again.
     */
    class ElectronicPicAdapterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPicture: AppCompatImageView = view.findViewById(R.id.ivPicture)
        val pictureTimeTv: AppCompatTextView = view.findViewById(R.id.pictureTimeTv)
        val pictureTypeTv: AppCompatTextView = view.findViewById(R.id.pictureTypeTv)
    }
}
