/*
 * Turns a vertical RecyclerView into a snapping wheel: top and bottom padding of rows/2 item
 * heights lets the first and last items reach the middle row, and a LinearSnapHelper stops each
 * scroll with an item centred there. Row height comes from an exact measured height, else from the
 * text size, and is pushed onto each child as it attaches. selectedPosition is shared by the
 * scroll-settle path, setSelectedPosition and the adapter observer.
 */
package com.prironor.jsjpcoach.widget.datetimepicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.prironor.jsjpcoach.R

/**
 * A wheel: a vertical list of `scrollpicker_rows` rows whose middle row is the selection. A fling
 * or drag settles an item in the middle and reports it; [setSelectedPosition] moves the wheel and
 * reports too. The listener gets this view and the adapter position.
 */
class ScrollPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface OnItemSelectedListener {
        fun onItemSelected(view: View?, position: Int)
    }

    private val rows: Int
    private val textSize: Float
    private val centerColor: Int
    private val outsideColor: Int
    /**
     * Starts at 2.4 times the text size (16sp at a density of 2 is 32px, giving 76px) and is
     * replaced in onMeasure.
     */
    private var itemHeight: Int
    private var selectedPosition = 0
    private var listener: OnItemSelectedListener? = null
    private val linearLayoutManager = LinearLayoutManager(context, VERTICAL, false)

    /**
     * Only full data changes are watched, which is what DatePickerAdapter.setMaxValue sends; with
     * min 1, shrinking max from 31 to 28 moves position 30 to 27 and reports it.
     */
    private val dataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            keepSelectionInRange()
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScrollPickerView, defStyleAttr, 0)
        // At least one row, so the division by rows in onMeasure cannot be by zero.
        rows = a.getInt(R.styleable.ScrollPickerView_scrollpicker_rows, 5).coerceAtLeast(1)
        textSize = a.getDimension(
            R.styleable.ScrollPickerView_scrollpicker_textSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
        )
        centerColor = a.getColor(R.styleable.ScrollPickerView_scrollpicker_textColor_center, Color.BLACK)
        outsideColor = a.getColor(R.styleable.ScrollPickerView_scrollpicker_textColor_outside, Color.GRAY)
        a.recycle()
        itemHeight = (textSize * 2.4f).toInt()
        layoutManager = linearLayoutManager
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        LinearSnapHelper().attachToRecyclerView(this)
        applyPadding()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    /** Moves the wheel to [position] (kept within the adapter's range) and reports it. */
    fun setSelectedPosition(position: Int) {
        val count = adapter?.itemCount ?: 0
        // With no items yet the position is only kept non-negative and setAdapter clamps it later;
        // with 10 items, 12 becomes 9.
        selectedPosition = if (count > 0) position.coerceIn(0, count - 1) else position.coerceAtLeast(0)
        scrollToSelected()
        listener?.onItemSelected(this, selectedPosition)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Done before super.setAdapter, while this.adapter is still the old one.
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
        keepSelectionInRange()
        scrollToSelected()
    }

    /** When the range shrinks below the selection, the last item becomes the selection. */
    private fun keepSelectionInRange() {
        val count = adapter?.itemCount ?: return
        if (count > 0 && selectedPosition > count - 1) setSelectedPosition(count - 1)
    }

    private fun scrollToSelected() {
        // The offset counts from the top padding, which is where the middle row starts.
        linearLayoutManager.scrollToPositionWithOffset(selectedPosition, 0)
    }

    private fun applyPadding() {
        val pad = itemHeight * (rows / 2)
        // setPadding requests a layout and this runs inside onMeasure, so it is skipped when
        // nothing changed.
        if (paddingTop != pad || paddingBottom != pad) setPadding(paddingLeft, pad, paddingRight, pad)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val exact = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY
        // An exact 500px height with 5 rows gives 100px rows.
        val newItemHeight =
            if (exact && MeasureSpec.getSize(heightSpec) > 0) MeasureSpec.getSize(heightSpec) / rows
            else (textSize * 2.4f).toInt()
        if (newItemHeight != itemHeight) {
            itemHeight = newItemHeight
            // Children already laid out get the new height here; later ones get it in
            // onChildAttachedToWindow.
            for (i in 0 until childCount) getChildAt(i).layoutParams.height = itemHeight
            scrollToSelected()
        }
        applyPadding()
        super.onMeasure(widthSpec, heightSpec)
        // For a non-exact height the view takes exactly rows item heights, e.g. 5 × 76 = 380px.
        if (!exact) setMeasuredDimension(measuredWidth, itemHeight * rows)
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        // Overrides the adapter's own height, so DatePickerAdapter's wrap_content rows all get the
        // row height.
        child.layoutParams.height = itemHeight
        if (child is TextView) child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        colourRows()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        colourRows()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != SCROLL_STATE_IDLE) return
        val middle = findChildViewUnder(width / 2f, height / 2f) ?: return
        val position = getChildAdapterPosition(middle)
        // Unlike setSelectedPosition, settling on the item already selected reports nothing.
        if (position != NO_POSITION && position != selectedPosition) {
            selectedPosition = position
            listener?.onItemSelected(this, position)
        }
    }

    /** The row in the middle gets the centre colour, the others the outside colour. */
    private fun colourRows() {
        val middle = height / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) as? TextView ?: continue
            val centre = (child.top + child.bottom) / 2f
            // With 100px rows and middle 250, a row centred at 230 gets the centre colour and one
            // at 150 does not.
            child.setTextColor(if (Math.abs(centre - middle) < itemHeight / 2f) centerColor else outsideColor)
        }
    }
}
