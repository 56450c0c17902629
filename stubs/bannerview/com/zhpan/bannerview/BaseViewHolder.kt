// Stand-in for BannerViewPager's com.zhpan.bannerview.BaseViewHolder: a small working replacement,
// written from this app's JKBannerAdapter: the holder of one banner page.
package com.zhpan.bannerview

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

@Suppress("unused") // T is the type of the page's item, as the adapter names it
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Shows the drawable [resId] in the ImageView [viewId] of this page. */
    fun setImageResource(@IdRes viewId: Int, @DrawableRes resId: Int) {
        itemView.findViewById<ImageView>(viewId).setImageResource(resId)
    }
}
