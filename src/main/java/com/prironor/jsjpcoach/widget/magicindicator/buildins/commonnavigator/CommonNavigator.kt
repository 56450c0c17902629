package com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * A row of title views laid out in pager_navigator_layout's magicTitleContainer, each as wide as
 * its title and sharing what the strip has left; the row scrolls when they don't fit. The selected
 * one is highlighted.
 */
class CommonNavigator(context: Context) : FrameLayout(context) {

    private val titleContainer: LinearLayout
    private val titleViews = mutableListOf<BadgePagerTitleView>()

    init {
        LayoutInflater.from(context).inflate(R.layout.pager_navigator_layout, this)
        (findViewById<android.view.View>(R.id.magicScrollView) as? HorizontalScrollView)?.isFillViewport = true
        titleContainer = findViewById<LinearLayout>(R.id.magicTitleContainer)!!
    }

    internal fun addPagerTitleView(view: BadgePagerTitleView) {
        titleViews.add(view)
        titleContainer.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
    }

    internal fun onPageSelected(position: Int) {
        titleViews.forEachIndexed { i, v -> v.setSelectedState(i == position) }
    }

    /** The title view of tab [index], or null when there is no such tab. */
    fun getPagerTitleView(index: Int): BadgePagerTitleView? = titleViews.getOrNull(index)
}
