/*
 * Lets the FrameLayout's default layout place both children, then moves the badge in onLayout to
 * lines computed from the bounds of the title's text. Setting either rule re-runs layout; the
 * selected state only changes the title's colour and weight.
 */
package com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.titles.badge

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prironor.jsjpcoach.R

/**
 * A tab title with a badge over it. The badge is placed by [xBadgeRule] (its left edge) and
 * [yBadgeRule] (its top edge), each measured from an edge of the title's text.
 */
class BadgePagerTitleView(context: Context) : FrameLayout(context) {

    var innerPagerTitleView: TextView? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let {
                // Index 0 keeps the title below the badge whichever setter runs first.
                addView(it, 0, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

    var badgeView: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let {
                addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }

    var xBadgeRule: BadgeRule? = null
        set(value) {
            field = value
            // Requests a layout so onLayout moves the badge to the new rule.
            requestLayout()
        }

    var yBadgeRule: BadgeRule? = null
        set(value) {
            field = value
            requestLayout()
        }

    internal fun setSelectedState(selected: Boolean) {
        val title = innerPagerTitleView ?: return
        title.setTextColor(
            ContextCompat.getColor(context, if (selected) R.color.white else R.color.text_gray)
        )
        title.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val title = innerPagerTitleView ?: return
        val badge = badgeView ?: return
        // The text is centred between the title view's paddings; these are the edges of the text itself.
        val textWidth = title.paint.measureText(title.text.toString())
        val fm = title.paint.fontMetrics
        val textHeight = fm.descent - fm.ascent
        // With title.left 0, width 100, paddings 4 and 14 and text 40px wide, the 82px between the
        // paddings centre the text from 25 to 65, so contentRight is 65.
        val contentRight = (title.left + title.totalPaddingLeft +
            (title.width - title.totalPaddingLeft - title.totalPaddingRight + textWidth) / 2f).toInt()
        // Centres over the full height without padding: height 48 and text height 20 give 14.
        val contentTop = (title.top + (title.height - textHeight) / 2f).toInt()
        fun edge(rule: BadgeRule): Int {
            val line = when (rule.anchor) {
                BadgeAnchor.CONTENT_RIGHT -> contentRight
                BadgeAnchor.CONTENT_TOP -> contentTop
            }
            return line + rule.offset
        }
        // Offsets are relative to where super.onLayout put the badge; an axis with no rule keeps
        // the FrameLayout's top-left placement.
        xBadgeRule?.let { badge.offsetLeftAndRight(edge(it) - badge.left) }
        yBadgeRule?.let { badge.offsetTopAndBottom(edge(it) - badge.top) }
    }
}
