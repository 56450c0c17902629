// Stand-in for RxHttp's library (rxhttp.wrapper.callback.ProgressCallback): a small working
// replacement; told how much of a request body has been written.
package rxhttp.wrapper.callback

fun interface ProgressCallback {
    /** progress is 0..100, or -1 when the total size is unknown. */
    fun onProgress(progress: Int, currentSize: Long, totalSize: Long)
}
