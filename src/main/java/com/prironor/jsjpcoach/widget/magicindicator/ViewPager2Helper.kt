package com.prironor.jsjpcoach.widget.magicindicator

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.utils.UITool
import com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * Builds the tab strip for a ViewPager2: one [BadgePagerTitleView] per title, each with a hidden
 * badge from simple_red_dot_badge_layout. A tap on a tab shows that page; a page change selects
 * its tab.
 */
object ViewPager2Helper {

    /** Tabs for up to five titles. */
    fun initMagicIndicator(
        context: Context,
        titles: List<String>,
        viewPager2: ViewPager2,
        magicIndicator: MagicIndicator
    ) {
        init(context, titles, viewPager2, magicIndicator, 15f)
    }

    /** Tabs for six titles, in a slightly smaller text so they fit side by side on most screens. */
    fun initMagicSixIndicator(
        context: Context,
        titles: List<String>,
        viewPager2: ViewPager2,
        magicIndicator: MagicIndicator
    ) {
        init(context, titles, viewPager2, magicIndicator, 13f)
    }

    private fun init(
        context: Context,
        titles: List<String>,
        viewPager2: ViewPager2,
        magicIndicator: MagicIndicator,
        textSizeSp: Float
    ) {
        val navigator = CommonNavigator(context)
        val inflater = LayoutInflater.from(context)
        titles.forEachIndexed { index, title ->
            val titleView = TextView(context)
            titleView.text = title
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            titleView.gravity = android.view.Gravity.CENTER
            titleView.maxLines = 1
            // More room right of the text than left: the count badge sits at the text's top right.
            titleView.setPadding(UITool.dip2px(context, 4.0), 0, UITool.dip2px(context, 14.0), 0)

            val badgePagerTitleView = BadgePagerTitleView(context)
            badgePagerTitleView.innerPagerTitleView = titleView
            val badge = inflater.inflate(R.layout.simple_red_dot_badge_layout, badgePagerTitleView, false)
            badge.visibility = View.GONE
            badgePagerTitleView.badgeView = badge
            badgePagerTitleView.setOnClickListener { viewPager2.currentItem = index }
            navigator.addPagerTitleView(badgePagerTitleView)
        }
        magicIndicator.navigator = navigator
        navigator.onPageSelected(viewPager2.currentItem)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
    }
}
