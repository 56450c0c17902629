package com.prironor.jsjpcoach

import android.os.Looper
import com.prironor.jsjpcoach.network.Url
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the stub server for a test class and points the app at it. */
fun startStubServer(): StubServer = StubServer.start(0).also { Url.baseUrl = it.baseUrl() }

/** Runs the main looper until [done] holds, while replies arrive from the stub server. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
