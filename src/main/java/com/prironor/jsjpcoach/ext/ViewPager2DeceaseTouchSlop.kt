/*
 * Makes a ViewPager2 need a longer drag before paging by editing the touch slop of its inner
 * RecyclerView. It returns the same pager, so the call can be chained.
 */
package com.prironor.jsjpcoach.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// Triples the inner RecyclerView's touch slop via reflection so the pager swipes less eagerly
fun ViewPager2.desensitization(): ViewPager2 {

    // If either private field is missing or inaccessible, the exception is swallowed and the pager
    // keeps its old slop.
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // For example, a slop of 8 px becomes 24 px. Each further call multiplies again, so two
        // calls give 9 times the original.
        touchSlopField.set(recyclerView, touchSlop * 3)
    } catch (e: Exception) {
    }
    return this
}
