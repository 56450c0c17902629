// Stand-in for BaseRecyclerViewAdapterHelper 3's com.chad.library.adapter.base.viewholder.BaseViewHolder:
// a small working replacement, written from this app's adapters: a RecyclerView.ViewHolder that
// finds (and remembers) the views of its row by id.
package com.chad.library.adapter.base.viewholder

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val views = SparseArray<View>()

    /** The view with [viewId] in this row; throws if the row has none. */
    fun <T : View> getView(@IdRes viewId: Int): T {
        @Suppress("UNCHECKED_CAST")
        var view = views.get(viewId) as T?
        if (view == null) {
            view = itemView.findViewById(viewId)
                ?: throw IllegalStateException("No view found with id $viewId")
            views.put(viewId, view)
        }
        return view
    }
}
