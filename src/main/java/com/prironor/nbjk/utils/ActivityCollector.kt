/*
 * Tracks activities by weak reference so all of them can be finished together; removeTask only
 * matches the very reference object that was pushed.
 */
package com.prironor.nbjk.utils

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/**
 * 管理所有打开的 Activity
 */
object ActivityCollector {
    private val activities = mutableListOf<WeakReference<AppCompatActivity>>()

    fun pushTask(task: WeakReference<AppCompatActivity>) {
        activities.add(task)
    }

    fun removeTask(task: WeakReference<AppCompatActivity>) {
        activities.remove(task)
    }

    /**
     * 关闭所有 Activity
     */
    fun removeAll() {
        // Iterates a copy, skipping collected or already finishing activities, then clears every
        // entry.
        activities.toList().forEach { it.get()?.takeUnless { activity -> activity.isFinishing }?.finish() }
        activities.clear()
    }
}
