/*
 * Adds a BaseViewModel extension that runs a blocking call on the IO dispatcher inside
 * viewModelScope and hands its result or thrown error to one of two callbacks.
 */
package com.prironor.jsjpcoach.ext

import androidx.lifecycle.viewModelScope
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程执行 block，成功回调 success，异常回调 fail
 */
fun <T> BaseViewModel.getAssignQuestion(
    block: () -> T,
    success: (T) -> Unit,
    fail: (Throwable) -> Unit
) {
    viewModelScope.launch {
        // runCatching catches any Throwable from block, so success and fail then run back on
        // viewModelScope's dispatcher.
        kotlin.runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            success(it)
        }.onFailure {
            fail(it)
        }
    }
}
