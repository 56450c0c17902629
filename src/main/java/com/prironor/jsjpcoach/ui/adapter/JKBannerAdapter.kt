/*
 * Shows each AdBean as a banner page holding a single picture.
 */
package com.prironor.jsjpcoach.ui.adapter

import android.content.Context
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.AdBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class JKBannerAdapter(context: Context) : BaseBannerAdapter<AdBean>() {

    lateinit var mContext: Context

    init {
        mContext = context
    }

    /**
     * Every page uses the same layout, whatever the view type.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_type
    }

    override fun bindData(holder: BaseViewHolder<AdBean>, data: AdBean, position: Int, pageSize: Int) {
        // The picture comes from data.resourceId, which is set as an image resource id.
        holder.setImageResource(R.id.ivPicture, data.resourceId)
    }

}
