// Stand-in for BannerViewPager's com.zhpan.bannerview.BaseBannerAdapter: a small working
// replacement, written from this app's JKBannerAdapter and MainActivity: the pages' adapter, which
// inflates getLayoutId(viewType) for a page and has bindData fill it with its item. When the banner
// loops, it repeats the items many times over so the pager can keep moving in one direction.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    private val items = ArrayList<T>()

    /** Set by BannerViewPager: whether the pages repeat. */
    internal var isCanLoop = false

    /** The number of distinct pages. */
    internal val listSize: Int
        get() = items.size

    internal fun setData(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    @LayoutRes
    abstract fun getLayoutId(viewType: Int): Int

    /** Fills [holder] with [data], the item at [position] of the [pageSize] pages. */
    protected abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val realPosition = position % items.size
        bindData(holder, items[realPosition], realPosition, items.size)
    }

    override fun getItemCount(): Int =
        if (isCanLoop && items.size > 1) items.size * LOOP_REPEATS else items.size

    internal companion object {
        const val LOOP_REPEATS = 1000
    }
}
