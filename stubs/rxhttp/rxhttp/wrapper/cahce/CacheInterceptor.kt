// Stand-in for RxHttp's library (its response cache): a small working replacement that applies a
// CacheMode on the OkHttp chain, keeping reply bodies as files in the cache directory.
package rxhttp.wrapper.cahce

import java.io.File
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.ByteString.Companion.encodeUtf8

/**
 * Entries are keyed by method and full URL (the app sends its parameters in the query). Bodies
 * larger than maxSize are not stored; the oldest entries go when the directory outgrows maxSize.
 */
internal class CacheInterceptor(
    private val dir: File,
    private val maxSize: Long,
    private val mode: CacheMode,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val file = File(dir, "${request.method} ${request.url}".encodeUtf8().md5().hex())
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            if (mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || !file.isFile) throw e
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK (cache)")
                .body(file.readBytes().toResponseBody())
                .build()
        }
        if (response.isSuccessful) store(file, response)
        return response
    }

    private fun store(file: File, response: Response) {
        val bytes = response.peekBody(maxSize + 1).bytes()
        if (bytes.size > maxSize) return
        synchronized(this) {
            dir.mkdirs()
            file.writeBytes(bytes)
            val entries = dir.listFiles()?.sortedBy { it.lastModified() } ?: return
            var total = entries.sumOf { it.length() }
            for (entry in entries) {
                if (total <= maxSize) break
                total -= entry.length()
                entry.delete()
            }
        }
    }
}
