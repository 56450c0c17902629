package com.prironor.jsjpcoach.widget.segment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.prironor.jsjpcoach.R

/**
 * A row of segments: each child is one segment. Tapping a segment selects it; the selected one
 * is marked selected (for its own selectors) and has `sgm_selectedDrawable` drawn behind it.
 * Nothing is selected at first, so the first [setSelectedIndex] always reports a selection.
 */
class SegmentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnSegmentChanged {
        fun onSegmentSelected(index: Int)
        fun onSegmentUnselected(index: Int)
    }

    private val selectedDrawable: Drawable?
    private var listener: OnSegmentChanged? = null
    private var selectedIndex = -1

    // Where the selected drawable is drawn; animated between segments.
    private var indicatorLeft = 0f
    private var indicatorRight = 0f
    private var animator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SegmentLayout)
        selectedDrawable = a.getDrawable(R.styleable.SegmentLayout_sgm_selectedDrawable)
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.setTag(R.id.tag_segment_index, i)
            child.setOnClickListener { setSelectedIndex(it.getTag(R.id.tag_segment_index) as Int, true) }
        }
    }

    fun setOnSegmentChangedListener(listener: OnSegmentChanged) {
        this.listener = listener
    }

    /**
     * Selects segment [index]; with [smooth] the background slides over to it. Reports the old
     * segment as unselected and the new one as selected; selecting the current one again does
     * nothing.
     */
    fun setSelectedIndex(index: Int, smooth: Boolean) {
        if (index < 0 || index >= childCount || index == selectedIndex) return
        val old = selectedIndex
        selectedIndex = index
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
        moveIndicator(smooth && old >= 0)
        if (old >= 0) listener?.onSegmentUnselected(old)
        listener?.onSegmentSelected(index)
    }

    private fun moveIndicator(smooth: Boolean) {
        animator?.cancel()
        val child = getChildAt(selectedIndex)
        val toLeft = child.left.toFloat()
        val toRight = child.right.toFloat()
        if (!smooth || width == 0) {
            indicatorLeft = toLeft
            indicatorRight = toRight
            invalidate()
            return
        }
        val fromLeft = indicatorLeft
        val fromRight = indicatorRight
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener {
                val f = it.animatedValue as Float
                indicatorLeft = fromLeft + (toLeft - fromLeft) * f
                indicatorRight = fromRight + (toRight - fromRight) * f
                invalidate()
            }
            start()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (selectedIndex >= 0 && animator?.isRunning != true) {
            val child = getChildAt(selectedIndex)
            indicatorLeft = child.left.toFloat()
            indicatorRight = child.right.toFloat()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val d = selectedDrawable
        if (d != null && selectedIndex >= 0) {
            val child = getChildAt(selectedIndex)
            d.setBounds(indicatorLeft.toInt(), child.top, indicatorRight.toInt(), child.bottom)
            d.draw(canvas)
        }
        super.dispatchDraw(canvas)
    }
}
