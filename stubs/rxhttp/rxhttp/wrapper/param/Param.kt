// Stand-in for RxHttp's library (rxhttp.wrapper.param.Param): a small working replacement; a
// request's method, URL, query and headers, turned into an OkHttp Request when it is sent.
package rxhttp.wrapper.param

import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody

abstract class Param<P : Param<P>>(private var url: String, private val method: String) {

    private val queries = mutableListOf<Pair<String, Any?>>()
    private val headers = Headers.Builder()

    /** The URL as given, without the query parameters added since. */
    fun getSimpleUrl(): String = url

    fun setUrl(url: String): P {
        this.url = url
        return self()
    }

    fun addHeader(key: String, value: String): P {
        headers.add(key, value)
        return self()
    }

    /** value is sent as its toString(); null sends the key alone. */
    fun addQuery(key: String, value: Any?): P {
        queries.add(key to value)
        return self()
    }

    fun addAllQuery(map: Map<String, *>): P {
        for ((key, value) in map) addQuery(key, value)
        return self()
    }

    /** Throws IllegalArgumentException when the URL is not an absolute http(s) URL. */
    open fun buildRequest(): Request {
        val httpUrl = url.toHttpUrl().newBuilder()
        for ((key, value) in queries) httpUrl.addQueryParameter(key, value?.toString())
        return Request.Builder()
            .url(httpUrl.build())
            .headers(headers.build())
            .method(method, getRequestBody())
            .build()
    }

    protected open fun getRequestBody(): RequestBody? = null

    @Suppress("UNCHECKED_CAST")
    protected fun self(): P = this as P

    companion object {
        @JvmStatic
        fun get(url: String): NoBodyParam = NoBodyParam(url, "GET")

        @JvmStatic
        fun postForm(url: String): FormParam = FormParam(url, "POST")

        @JvmStatic
        fun putJson(url: String): JsonParam = JsonParam(url, "PUT")
    }
}
