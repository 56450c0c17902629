// Stand-in for BaseRecyclerViewAdapterHelper 3's com.chad.library.adapter.base.listener.OnItemClickListener:
// a small working replacement, written from this app's callers: told of a tap on a whole row.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
