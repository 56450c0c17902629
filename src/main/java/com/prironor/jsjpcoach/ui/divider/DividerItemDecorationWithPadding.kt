/*
 * Draws list dividers in two steps that share isLast and the orientation test. getItemOffsets
 * reserves size pixels after each item that is not last, and onDraw paints the divider into that
 * reserved strip beneath the item views. The drawable and its thickness are chosen once in init
 * and never change.
 */
package com.prironor.jsjpcoach.ui.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironor.jsjpcoach.R

/**
 * A divider after every item but the last, inset by [padding] px at both ends: across a
 * VERTICAL list it runs from left+padding to right-padding, beside a HORIZONTAL one from
 * top+padding to bottom-padding. It is the theme's android:listDivider, or a 1 px line in
 * R.color.line when the theme has none.
 */
class DividerItemDecorationWithPadding(
    context: Context,
    private val orientation: Int,
    private val padding: Int
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable
    /**
     * Thickness in px along the list direction: the themed drawable's intrinsic height for a
     * vertical list, or its width for a horizontal one, and 1 for the fallback line.
     */
    private val size: Int
    /**
     * Reused by onDraw for every child, so no Rect is allocated while drawing.
     */
    private val bounds = Rect()

    init {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val themed = a.getDrawable(0)
        a.recycle()
        val vertical = orientation == LinearLayoutManager.VERTICAL
        // This is -1 when the theme has no divider. A drawable with no intrinsic size, such as a
        // plain ColorDrawable, also reports -1 and falls through to the fallback.
        val themedSize = if (vertical) themed?.intrinsicHeight ?: -1 else themed?.intrinsicWidth ?: -1
        if (themed != null && themedSize > 0) {
            divider = themed
            size = themedSize
        } else {
            divider = ColorDrawable(ContextCompat.getColor(context, R.color.line))
            size = 1
        }
    }

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A view with no adapter position, such as one being removed, counts as last and gets no
        // divider. With 5 items, position 4 is the last one.
        return position == RecyclerView.NO_POSITION || position >= count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) return
        if (orientation == LinearLayoutManager.VERTICAL) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding translationY keeps the divider with its item while the item is animating.
                val bottom = bounds.bottom + Math.round(child.translationY)
                divider.setBounds(
                    parent.paddingLeft + padding, bottom - size,
                    parent.width - parent.paddingRight - padding, bottom
                )
            } else {
                val right = bounds.right + Math.round(child.translationX)
                divider.setBounds(
                    right - size, parent.paddingTop + padding,
                    right, parent.height - parent.paddingBottom - padding
                )
            }
            divider.draw(c)
        }
    }
}
