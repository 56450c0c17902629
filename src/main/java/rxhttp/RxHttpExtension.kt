/*
 * Extension functions that turn a reified type argument into a parser for an RxHttp request and
 * return the parsed value in one of four forms: a blocking result, an RxJava Observable, an Await,
 * or a Flow. Each parser gets typeOf<T>().javaType, so nested generic arguments such as those in
 * List<T> or Map<K, V> reach the parser intact. The upload Flow variants install a progress
 * callback before awaiting the call, so progress events and the final result share one channel as
 * ProgressT items. The file-wide opt-in covers the experimental javaType conversion.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package rxhttp

import com.prironor.jsjpcoach.network.ResponseCustomListParser
import com.prironor.jsjpcoach.network.ResponseExecuteParser
import com.prironor.jsjpcoach.network.ResponseParser
import com.prironor.jsjpcoach.network.ResponseParserList
import com.prironor.jsjpcoach.network.entity.HttpResponseList

import io.reactivex.rxjava3.core.Observable

import kotlin.DeprecationLevel
import kotlin.reflect.typeOf
import kotlin.reflect.javaType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow

import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.parse.SimpleParser

/**
 * Runs the request synchronously through execute; because the function is inline and reified, T is
 * the exact type written at the call site.
 */
inline fun <reified T> RxHttp<*, *>.executeClass(): T = execute(SimpleParser<T>(typeOf<T>().javaType))

inline fun <reified T> BaseRxHttp.asClass(): Observable<T> = asParser(SimpleParser<T>(typeOf<T>().javaType))

/**
 * The parser receives only T's type, yet the Observable is typed HttpResponseList<T>, so building
 * the wrapper is left to ResponseCustomListParser.
 */
inline fun <reified T> BaseRxHttp.asCustomResponse(): Observable<HttpResponseList<T>> = asParser(ResponseCustomListParser<T>(typeOf<T>().javaType))

inline fun <reified T> BaseRxHttp.asResponseExecuteParser(): Observable<T> = asParser(ResponseExecuteParser<T>(typeOf<T>().javaType))

inline fun <reified T> BaseRxHttp.asResponseResult(): Observable<T> = asParser(ResponseParser<T>(typeOf<T>().javaType))

inline fun <reified T> BaseRxHttp.asResponseParserList(): Observable<T> = asParser(ResponseParserList<T>(typeOf<T>().javaType))

/**
 * The ERROR level makes every call a compile error. The body still shows that each progress event
 * launches its own coroutine in the given scope, so the order in which events run depends on that
 * scope's dispatcher.
 */
@Deprecated("please use 'toFlow(progressCallback)' instead", level = DeprecationLevel.ERROR)
fun <R : RxHttpAbstractBodyParam<*, *>> R.upload(coroutine: CoroutineScope, progressCallback: suspend (Progress) -> Unit) = apply {
    param.setProgressCallback { progress, currentSize, totalSize -> coroutine.launch { progressCallback.invoke(Progress(progress, currentSize, totalSize)) } }
}

inline fun <reified T> CallFactory.toCustomResponse(): Await<HttpResponseList<T>> = toParser(ResponseCustomListParser<T>(typeOf<T>().javaType))

inline fun <reified T> BodyParamFactory.toFlowCustomResponse(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<HttpResponseList<T>> {
    // The receiver is used as a CallFactory to build the Await eagerly. The await() call itself
    // sits inside channelFlow, so the result is only requested when the flow is collected.
    val await = (this as CallFactory).toParser(ResponseCustomListParser<T>(typeOf<T>().javaType))
    return channelFlow {
        // The callback is registered before await() so that progress produced while the body is
        // sent is captured. trySend is used because onProgress cannot suspend. With the
        // DROP_OLDEST buffer, if progress 10, 20 and 30 arrive before the collector reads them and
        // capacity is 1, only 30 is kept.
        param.setProgressCallback(object : ProgressCallback {
            override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                trySend(ProgressT<HttpResponseList<T>>(progress, currentSize, totalSize))
            }
        })
        // The result is sent last, so DROP_OLDEST can discard pending progress to make room but
        // never discards the result itself.
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST)
        .onEachProgress(progress = progress)
}

/**
 * Same channel and buffer as above, but the ProgressT stream is returned unfiltered, so the
 * collector must tell progress items from the final result.
 */
inline fun <reified T> BodyParamFactory.toFlowCustomResponseProgress(capacity: Int = 1): Flow<ProgressT<HttpResponseList<T>>> {
    val await = (this as CallFactory).toParser(ResponseCustomListParser<T>(typeOf<T>().javaType))
    return channelFlow {
        param.setProgressCallback(object : ProgressCallback {
            override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                trySend(ProgressT<HttpResponseList<T>>(progress, currentSize, totalSize))
            }
        })
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST)
}

inline fun <reified T> CallFactory.toResponseExecuteParser(): Await<T> = toParser(ResponseExecuteParser<T>(typeOf<T>().javaType))

/**
 * Mirrors toFlowCustomResponse, using ResponseExecuteParser; the Flow's element type is the
 * parser's own type argument T.
 */
inline fun <reified T> BodyParamFactory.toFlowResponseExecuteParser(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<T> {
    val await = (this as CallFactory).toParser(ResponseExecuteParser<T>(typeOf<T>().javaType))
    return channelFlow {
        param.setProgressCallback(object : ProgressCallback {
            override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                trySend(ProgressT<T>(progress, currentSize, totalSize))
            }
        })
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST)
        .onEachProgress(progress = progress)
}

/**
 * Returns the raw ProgressT stream for ResponseExecuteParser, with the same drop-oldest buffering.
 */
inline fun <reified T> BodyParamFactory.toFlowResponseExecuteParserProgress(capacity: Int = 1): Flow<ProgressT<T>> {
    val await = (this as CallFactory).toParser(ResponseExecuteParser<T>(typeOf<T>().javaType))
    return channelFlow {
        param.setProgressCallback(object : ProgressCallback {
            override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                trySend(ProgressT<T>(progress, currentSize, totalSize))
            }
        })
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST)
}

inline fun <reified T> CallFactory.toResponseResult(): Await<T> = toParser(ResponseParser<T>(typeOf<T>().javaType))

/**
 * Same progress-plus-result pattern with ResponseParser; raising capacity keeps more intermediate
 * progress values before the oldest are dropped.
 */
inline fun <reified T> BodyParamFactory.toFlowResponseResult(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<T> {
    val await = (this as CallFactory).toParser(ResponseParser<T>(typeOf<T>().javaType))
    return channelFlow {
        param.setProgressCallback(object : ProgressCallback {
            override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                trySend(ProgressT<T>(progress, currentSize, totalSize))
            }
        })
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST)
        .onEachProgress(progress = progress)
}

/**
 * Returns the unfiltered ProgressT stream for ResponseParser.
 */
inline fun <reified T> BodyParamFactory.toFlowResponseResultProgress(capacity: Int = 1): Flow<ProgressT<T>> {
    val await = (this as CallFactory).toParser(ResponseParser<T>(typeOf<T>().javaType))
    return channelFlow {
        param.setProgressCallback(object : ProgressCallback {
            override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                trySend(ProgressT<T>(progress, currentSize, totalSize))
            }
        })
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST)
}

inline fun <reified T> CallFactory.toResponseParserList(): Await<T> = toParser(ResponseParserList<T>(typeOf<T>().javaType))

/**
 * Same pattern with ResponseParserList; T here is the whole result type, not an element type.
 */
inline fun <reified T> BodyParamFactory.toFlowResponseParserList(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<T> {
    val await = (this as CallFactory).toParser(ResponseParserList<T>(typeOf<T>().javaType))
    return channelFlow {
        param.setProgressCallback(object : ProgressCallback {
            override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                trySend(ProgressT<T>(progress, currentSize, totalSize))
            }
        })
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST)
        .onEachProgress(progress = progress)
}

/**
 * Returns the unfiltered ProgressT stream for ResponseParserList.
 */
inline fun <reified T> BodyParamFactory.toFlowResponseParserListProgress(capacity: Int = 1): Flow<ProgressT<T>> {
    val await = (this as CallFactory).toParser(ResponseParserList<T>(typeOf<T>().javaType))
    return channelFlow {
        param.setProgressCallback(object : ProgressCallback {
            override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                trySend(ProgressT<T>(progress, currentSize, totalSize))
            }
        })
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST)
}

/**
 * Unlike the Response* helpers, which pass only T, this passes the full List<T> type, so
 * SimpleParser parses a list of T.
 */
inline fun <reified T> RxHttp<*, *>.executeList(): List<T> = execute(SimpleParser<List<T>>(typeOf<List<T>>().javaType))

inline fun <reified T> BaseRxHttp.asList(): Observable<List<T>> = asParser(SimpleParser<List<T>>(typeOf<List<T>>().javaType))

/**
 * Both K and V are reified, so the map's key and value types reach SimpleParser together.
 */
inline fun <reified K, reified V> BaseRxHttp.asMap(): Observable<Map<K, V>> = asParser(SimpleParser<Map<K, V>>(typeOf<Map<K, V>>().javaType))

/**
 * No progress callback is set. The flow emits exactly one value per collection, and each
 * collection calls await() on the same Await built when this function ran.
 */
inline fun <reified T> CallFactory.toFlowCustomResponse(): Flow<HttpResponseList<T>> {
    val await = toParser(ResponseCustomListParser<T>(typeOf<T>().javaType))
    return flow { emit(await.await()) }
}

inline fun <reified T> CallFactory.toFlowResponseExecuteParser(): Flow<T> {
    val await = toParser(ResponseExecuteParser<T>(typeOf<T>().javaType))
    return flow { emit(await.await()) }
}

inline fun <reified T> CallFactory.toFlowResponseResult(): Flow<T> {
    val await = toParser(ResponseParser<T>(typeOf<T>().javaType))
    return flow { emit(await.await()) }
}

/**
 * Same single-emission pattern, using ResponseParserList.
 */
inline fun <reified T> CallFactory.toFlowResponseParserList(): Flow<T> {
    val await = toParser(ResponseParserList<T>(typeOf<T>().javaType))
    return flow { emit(await.await()) }
}
