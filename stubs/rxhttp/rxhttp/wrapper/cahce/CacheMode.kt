// Stand-in for RxHttp's library (rxhttp.wrapper.cahce.CacheMode): a small working replacement; the
// cache strategy given to RxHttpPlugins.setCache.
package rxhttp.wrapper.cahce

enum class CacheMode {
    /** Every request goes to the network; a 2xx reply is stored, and when the network fails the
     *  stored reply of the same method and URL is returned instead. */
    REQUEST_NETWORK_FAILED_READ_CACHE,
}
