// Stand-in for RxHttp's library (rxhttp.wrapper.entity.ProgressT): a small working replacement; an
// element of a transfer's stream, either a progress entry or the final result.
package rxhttp.wrapper.entity

class ProgressT<T> : Progress {

    /** The final result, set only when isResult. */
    var result: T? = null
        private set
    var isResult = false
        private set

    constructor(progress: Int, currentSize: Long, totalSize: Long) : super(progress, currentSize, totalSize)

    constructor(result: T) : super(100, -1, -1) {
        this.result = result
        isResult = true
    }
}
