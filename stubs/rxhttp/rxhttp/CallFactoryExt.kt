// Stand-in for RxHttp's library (rxhttp.toParser): a small working replacement that runs a
// request on OkHttp's dispatcher and parses the reply with the given parser, as a suspending call.
package rxhttp

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser

/**
 * Nothing is sent until await() is called; each await() sends the request again. Cancelling the
 * coroutine cancels the call. The result (or failure) is handed back in a later dispatch of the
 * caller's dispatcher, as with a real network, never within the call that asked.
 */
fun <T> CallFactory.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        val call = newCall()
        val result = runCatching {
            suspendCancellableCoroutine<T> { continuation ->
                continuation.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val result = try {
                            response.use { parser.onParse(it) }
                        } catch (t: Throwable) {
                            continuation.resumeWithException(t)
                            return
                        }
                        continuation.resume(result)
                    }
                })
            }
        }
        yield()
        return result.getOrThrow()
    }
}
