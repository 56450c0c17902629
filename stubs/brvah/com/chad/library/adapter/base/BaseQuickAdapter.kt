// Stand-in for BaseRecyclerViewAdapterHelper 3's com.chad.library.adapter.base.BaseQuickAdapter:
// a small working replacement, written from this app's adapters, of a RecyclerView.Adapter over a
// list that inflates one row layout and hands each row to convert(holder, item).
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    /** The rows, in adapter order. Assigning it does not notify; setList does. */
    var data: MutableList<T> = data ?: ArrayList()

    private var mContext: Context? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    /** The context of the RecyclerView this adapter is attached to. */
    val context: Context
        get() = checkNotNull(mContext) { "${javaClass.simpleName} is not attached to a RecyclerView" }

    protected abstract fun convert(holder: VH, item: T)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mContext = recyclerView.context
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (mContext == null) mContext = parent.context
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = createBaseViewHolder(view)
        view.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                mOnItemClickListener?.onItemClick(this, v, position)
            }
        }
        return holder
    }

    /** Makes the holder of a row; an adapter whose VH is a subclass of BaseViewHolder overrides it. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH = BaseViewHolder(view) as VH

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, data[position])
    }

    /** Replaces the rows with a copy of [list] (null empties the list) and rebinds them all. */
    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data = if (list == null) ArrayList() else ArrayList(list)
        }
        notifyDataSetChanged()
    }

    /** The index of the first row equal to [item], or -1. */
    fun getItemPosition(item: T?): Int = if (item == null) -1 else data.indexOf(item)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }
}
