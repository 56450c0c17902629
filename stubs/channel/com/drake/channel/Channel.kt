// Stand-in for Channel (com.drake.channel): a small working replacement, written from this app's
// callers, of an in-process event bus on kotlinx-coroutines. sendEvent puts an event (with an
// optional tag) on broadcastChannel; every open subscription receives it; receiveEvent<T> runs a
// block for each event of type T until its LifecycleOwner is destroyed.
@file:Suppress("DEPRECATION", "OPT_IN_USAGE")

package com.drake.channel

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** One event on the bus and the tag it was sent with (null when sent without one). */
class ChannelEvent<T>(val event: T, val tag: String?)

/** The bus: each openSubscription() receives the events sent after it was opened. */
val broadcastChannel: BroadcastChannel<ChannelEvent<Any>> = BroadcastChannel(Channel.BUFFERED)

/**
 * Sends [event] with [tag] to every open subscription. The send is posted to the main thread, so
 * receivers run after the caller's current main-thread work, in the order the events were sent.
 */
fun sendEvent(event: Any, tag: String? = null): Job =
    CoroutineScope(Dispatchers.Main).launch {
        broadcastChannel.send(ChannelEvent(event, tag))
    }

/**
 * Runs [block] with every event of type [T] sent from now on whose tag is one of [tags] (any tag
 * when none are given), until this LifecycleOwner is destroyed.
 */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job {
    return ChannelScope(this).launch {
        for (bus in broadcastChannel.openSubscription()) {
            val event = bus.event
            if (event is T && (tags.isEmpty() || bus.tag in tags)) {
                block(event)
            }
        }
    }
}
