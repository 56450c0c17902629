/*
 * Adds chainable view helpers that each return their receiver. They cover setting text, scaling
 * text size from a progress value, and click listeners. They also set up a RecyclerView and a
 * LoadDataLayout, and load a sex icon chosen from a cached value.
 */
package com.prironor.jsjpcoach.ext

import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.widget.LoadDataLayout
import kotlin.math.abs

fun TextView.init(titleStr: String = ""): TextView {
    this.text = titleStr
    return this
}

/**
 * Progress 50 keeps ts. Each 5 steps away adds or removes one pixel, so progress 80 gives ts + 6
 * and progress 20 gives ts - 6.
 */
fun TextView.changeSizeByProgress(ts: Float, progress: Int): TextView {
    if (progress > 50) {
        val i: Float = (progress - 50).toFloat() / 5
        Log.e("CustomView", "changeSizeByProgress:" + (ts + abs(i)))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ts + abs(i))
    } else if (progress < 50) {
        val i: Float = (50 - progress).toFloat() / 5
        Log.e("CustomView", "changeSizeByProgress:" + (ts - abs(i)))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ts - abs(i))
    } else {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ts)
    }

    return this
}


fun TextView.onBackClick(listener: (View) -> Unit): TextView {
    this.setOnClickListener {
        // Inside the lambda, this is the receiver TextView, so the listener gets that view.
        listener.invoke(this)
    }
    return this
}

/**
 * With the default empty listener, the layout only becomes clickable.
 */
fun FrameLayout.onBackClick(listener: (View) -> Unit = {}): FrameLayout {
    this.setOnClickListener {
        listener.invoke(this)
    }
    return this
}


/**
 * 初始化 RecyclerView
 * @param layoutManger RecyclerView.LayoutManager
 * @return RecyclerView
 */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true,
    isFixed: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManger
    this.adapter = bindAdapter
    //取消动画
    this.itemAnimator = null
    this.isNestedScrollingEnabled = isScroll
    // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
    this.setHasFixedSize(isFixed)
    return this
}

fun LoadDataLayout.init(isShowReloadBtn: Boolean, listener: (() -> Unit)? = null): LoadDataLayout {
    this.apply {
        setReloadBtnVisible(isShowReloadBtn)
        // 10 为加载中状态
        setStatus(LoadDataLayout.LOADING)
        // Reload switches back to the loading state before calling the listener, so the caller's
        // refetch shows as loading. With a null listener, only the status changes.
        setOnReloadListener { _, _ ->
            setStatus(LoadDataLayout.LOADING)
            listener?.run { this.invoke() }
        }
    }
    return this
}

fun AppCompatImageView.loadSex(): AppCompatImageView {
    // Only the cached value "1" selects the male icon. Any other value selects the female icon.
    if (CacheUtils.getStringValue(CacheUtils.SEX) == "1") {//男生
        Glide.with(this.context).load(R.drawable.sex_male_icon).into(this)
    } else {//女生
        Glide.with(this.context).load(R.drawable.sex_female_icon).into(this)
    }
    return this
}
