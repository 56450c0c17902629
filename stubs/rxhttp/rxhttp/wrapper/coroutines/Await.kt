// Stand-in for RxHttp's library (rxhttp.wrapper.coroutines.Await): a small working replacement; a
// request that sends and parses when awaited.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
