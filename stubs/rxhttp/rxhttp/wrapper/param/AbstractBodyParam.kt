// Stand-in for RxHttp's library (rxhttp.wrapper.param.AbstractBodyParam): a small working
// replacement; a request with a body, which can report how much of the body has been sent.
package rxhttp.wrapper.param

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.callback.ProgressCallback

abstract class AbstractBodyParam<P : AbstractBodyParam<P>>(url: String, method: String) : Param<P>(url, method) {

    private var progressCallback: ProgressCallback? = null

    fun setProgressCallback(callback: ProgressCallback): P {
        progressCallback = callback
        return self()
    }

    protected abstract fun createRequestBody(): RequestBody

    final override fun getRequestBody(): RequestBody {
        val body = createRequestBody()
        val callback = progressCallback ?: return body
        return ProgressRequestBody(body, callback)
    }

    private class ProgressRequestBody(
        private val body: RequestBody,
        private val callback: ProgressCallback,
    ) : RequestBody() {

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            var last = -1
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    val progress = if (total > 0) (written * 100 / total).toInt() else -1
                    // With a known size each whole percent is reported once.
                    if (total <= 0 || progress != last) {
                        last = progress
                        callback.onProgress(progress, written, total)
                    }
                }
            }.buffer()
            body.writeTo(counting)
            counting.flush()
        }
    }
}
