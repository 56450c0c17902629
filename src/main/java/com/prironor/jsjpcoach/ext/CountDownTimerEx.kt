/*
 * Builds a once-per-second countdown as a flow and launches it in the given scope. The returned
 * Job lets the caller stop it early.
 */
package com.prironor.jsjpcoach.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 简单实现倒计时，从 total 每秒递减到 0
 * @param total Int
 * @param onTick Function1<Int, Unit>
 * @param onFinish Function0<Unit>
 */

fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope = GlobalScope
): Job {
    return flow {
        // downTo includes 0, so total = 3 emits 3, 2, 1, 0: four ticks over about four seconds.
        for (i in total downTo 0) {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.Default)
        .onCompletion { onFinish() }
        .onEach { onTick(it) }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)
}
