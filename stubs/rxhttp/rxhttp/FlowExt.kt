// Stand-in for RxHttp's library (rxhttp.onEachProgress): a small working replacement that splits a
// flow of progress entries and results into progress callbacks and emitted results.
package rxhttp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT

fun <T> Flow<ProgressT<T>>.onEachProgress(progress: suspend (Progress) -> Unit): Flow<T> = flow {
    collect {
        if (it.isResult) {
            @Suppress("UNCHECKED_CAST")
            emit(it.result as T)
        } else {
            progress(it)
        }
    }
}
