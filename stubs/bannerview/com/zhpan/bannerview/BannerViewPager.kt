// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): a small working
// replacement, written from this app's MainActivity: a RelativeLayout holding a ViewPager2 that
// shows one page per item through a BaseBannerAdapter and, with more than one page, turns to the
// next page every interval while its lifecycle is resumed. With looping on, the pages repeat so
// the last is followed by the first; with it off, the turn after the last page goes back to the
// first.
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var canLoop = true
    private var interval = 3000L
    private val loopHandler = Handler(Looper.getMainLooper())

    private val turnPage = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.itemCount ?: 0
            if (count > 1) {
                val next = viewPager.currentItem + 1
                if (next < count) viewPager.currentItem = next else viewPager.setCurrentItem(0, false)
            }
            loopHandler.postDelayed(this, interval)
        }
    }

    init {
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setCanLoop(canLoop: Boolean): BannerViewPager<T> {
        this.canLoop = canLoop
        return this
    }

    /** Turns pages only while [lifecycleRegistry] is resumed, and stops for good when it is destroyed. */
    fun setLifecycleRegistry(lifecycleRegistry: Lifecycle): BannerViewPager<T> {
        lifecycleRegistry.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> stopLoop()
                else -> {}
            }
        })
        return this
    }

    /** The time between page turns, in milliseconds. */
    fun setInterval(interval: Int): BannerViewPager<T> {
        this.interval = interval.toLong()
        return this
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>?): BannerViewPager<T> {
        bannerAdapter = adapter
        return this
    }

    /** Shows one page for each item of [data] (through the adapter set before) and starts turning them. */
    fun create(data: List<T>?) {
        val adapter = checkNotNull(bannerAdapter) { "setAdapter must be called before create" }
        adapter.isCanLoop = canLoop
        adapter.setData(data)
        viewPager.adapter = adapter
        val size = adapter.listSize
        // A looping banner starts in the middle of its repeats, on the first item.
        if (adapter.itemCount > size) {
            viewPager.setCurrentItem(adapter.itemCount / 2 - (adapter.itemCount / 2) % size, false)
        }
        startLoop()
    }

    private fun startLoop() {
        stopLoop()
        if ((bannerAdapter?.listSize ?: 0) > 1) loopHandler.postDelayed(turnPage, interval)
    }

    private fun stopLoop() {
        loopHandler.removeCallbacks(turnPage)
    }
}
