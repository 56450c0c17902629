// Stand-in for RxHttp's library (rxhttp.wrapper.entity.Progress): a small working replacement;
// how far a transfer has got.
package rxhttp.wrapper.entity

/** progress is 0..100, or -1 when the total size is unknown (totalSize is then -1). */
open class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)
