package com.prironor.jsjpcoach.widget.rview

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.prironor.jsjpcoach.R

/**
 * Reads the normal-state attributes of an [RTextView] and applies them: a rounded background
 * with an optional border, the text colour, and icons beside the text.
 *
 * icon_direction: 1 left (default), 2 top, 3 right, 4 bottom; icon_src_normal goes on that side,
 * and so does an icon given to [setIconNormal]. icon_normal_left/top/right/bottom set one side
 * each. icon_width / icon_height give the icon size (else its own size).
 */
class RTextViewHelper(private val view: RTextView, attrs: AttributeSet?) {

    // left, top, right, bottom
    private val icons = arrayOfNulls<Drawable>(4)
    private var iconDirection = ICON_DIR_LEFT
    private var iconWidth = 0
    private var iconHeight = 0

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.RTextView)

        val hasBackground = a.hasValue(R.styleable.RTextView_background_normal) ||
                a.hasValue(R.styleable.RTextView_border_width_normal) ||
                a.hasValue(R.styleable.RTextView_corner_radius)
        if (hasBackground) {
            val radius = a.getDimension(R.styleable.RTextView_corner_radius, 0f)
            val tl = a.getDimension(R.styleable.RTextView_corner_radius_top_left, radius)
            val tr = a.getDimension(R.styleable.RTextView_corner_radius_top_right, radius)
            val br = a.getDimension(R.styleable.RTextView_corner_radius_bottom_right, radius)
            val bl = a.getDimension(R.styleable.RTextView_corner_radius_bottom_left, radius)
            val bg = GradientDrawable()
            bg.setColor(a.getColor(R.styleable.RTextView_background_normal, 0))
            bg.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
            val borderWidth = a.getDimensionPixelSize(R.styleable.RTextView_border_width_normal, 0)
            if (borderWidth > 0) {
                bg.setStroke(borderWidth, a.getColor(R.styleable.RTextView_border_color_normal, 0))
            }
            view.background = bg
        }
        if (a.hasValue(R.styleable.RTextView_text_color_normal)) {
            view.setTextColor(a.getColor(R.styleable.RTextView_text_color_normal, 0))
        }

        iconDirection = a.getInt(R.styleable.RTextView_icon_direction, ICON_DIR_LEFT)
        iconWidth = a.getDimensionPixelSize(R.styleable.RTextView_icon_width, 0)
        iconHeight = a.getDimensionPixelSize(R.styleable.RTextView_icon_height, 0)
        icons[0] = a.getDrawable(R.styleable.RTextView_icon_normal_left)
        icons[1] = a.getDrawable(R.styleable.RTextView_icon_normal_top)
        icons[2] = a.getDrawable(R.styleable.RTextView_icon_normal_right)
        icons[3] = a.getDrawable(R.styleable.RTextView_icon_normal_bottom)
        a.getDrawable(R.styleable.RTextView_icon_src_normal)?.let { icons[sideOf(iconDirection)] = it }
        a.recycle()
        if (icons.any { it != null }) applyIcons()
    }

    /** Puts [icon] on the side given by icon_direction (left unless set); null removes it. */
    fun setIconNormal(icon: Drawable?): RTextViewHelper {
        icons[sideOf(iconDirection)] = icon
        applyIcons()
        return this
    }

    private fun sideOf(direction: Int): Int = when (direction) {
        ICON_DIR_TOP -> 1
        ICON_DIR_RIGHT -> 2
        ICON_DIR_BOTTOM -> 3
        else -> 0
    }

    private fun applyIcons() {
        for (d in icons) {
            d ?: continue
            val w = if (iconWidth > 0) iconWidth else d.intrinsicWidth.coerceAtLeast(0)
            val h = if (iconHeight > 0) iconHeight else d.intrinsicHeight.coerceAtLeast(0)
            d.setBounds(0, 0, w, h)
        }
        view.setCompoundDrawables(icons[0], icons[1], icons[2], icons[3])
    }

    companion object {
        const val ICON_DIR_LEFT = 1
        const val ICON_DIR_TOP = 2
        const val ICON_DIR_RIGHT = 3
        const val ICON_DIR_BOTTOM = 4
    }
}
