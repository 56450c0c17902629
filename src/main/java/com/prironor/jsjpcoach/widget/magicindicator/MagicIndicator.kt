/*
 * Hosts one navigator at a time, filling the frame, and forwards page selections to it; with no
 * navigator set they are dropped.
 */
package com.prironor.jsjpcoach.widget.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The tab strip's frame: it shows its [navigator] and passes page changes on to it
 * (see [ViewPager2Helper]).
 */
class MagicIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var navigator: CommonNavigator? = null
        set(value) {
            // Reassigning the same navigator does nothing, so it is not removed and re-added.
            if (field === value) return
            field?.let { removeView(it) }
            field = value
            value?.let {
                addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
