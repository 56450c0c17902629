// Stand-in for RxHttp's library (rxhttp.RxHttpPlugins): a small working replacement holding the
// global OkHttpClient, converter, cache and parameter hook that every RxHttp request reads.
package rxhttp

import android.util.Log
import java.io.File
import okhttp3.OkHttpClient
import rxhttp.wrapper.cahce.CacheInterceptor
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.Param

object RxHttpPlugins {

    private var client: OkHttpClient? = null
    private var builtClient: OkHttpClient? = null
    private var debug = false
    private var segmentPrint = false
    private var cacheDir: File? = null
    private var cacheMaxSize = 0L
    private var cacheMode: CacheMode? = null
    private var paramAssembly: ((Param<*>) -> Unit)? = null
    private var converter: GsonConverter = GsonConverter.create()

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins = apply {
        client = okHttpClient
        builtClient = null
    }

    /** debug logs each request and reply line under the tag "RxHttp"; segmentPrint splits long lines. */
    fun setDebug(debug: Boolean, segmentPrint: Boolean): RxHttpPlugins = apply {
        this.debug = debug
        this.segmentPrint = segmentPrint
        builtClient = null
    }

    fun setCache(cacheDir: File, maxSize: Long, cacheMode: CacheMode): RxHttpPlugins = apply {
        this.cacheDir = cacheDir
        this.cacheMaxSize = maxSize
        this.cacheMode = cacheMode
        builtClient = null
    }

    fun setConverter(converter: GsonConverter): RxHttpPlugins = apply { this.converter = converter }

    /** The hook runs on every request's parameters just before the request is built. */
    fun setOnParamAssembly(onParamAssembly: (Param<*>) -> Unit): RxHttpPlugins = apply {
        paramAssembly = onParamAssembly
    }

    @JvmStatic
    fun onParamAssembly(param: Param<*>) {
        paramAssembly?.invoke(param)
    }

    /** Converter that parsers and JSON bodies use; Gson unless set otherwise. */
    @JvmStatic
    fun getConverter(): GsonConverter = converter

    /** The client given to init (a default one before that), with the cache and debug log added. */
    @JvmStatic
    @Synchronized
    fun getOkHttpClient(): OkHttpClient {
        builtClient?.let { return it }
        val base = client ?: OkHttpClient().also { client = it }
        val builder = base.newBuilder()
        val dir = cacheDir
        val mode = cacheMode
        if (dir != null && mode != null) builder.addInterceptor(CacheInterceptor(dir, cacheMaxSize, mode))
        if (debug) builder.addInterceptor { chain ->
            val request = chain.request()
            log("--> ${request.method} ${request.url}")
            val response = chain.proceed(request)
            log("<-- ${response.code} ${request.url}")
            response
        }
        return builder.build().also { builtClient = it }
    }

    private fun log(line: String) {
        if (!segmentPrint) {
            Log.d("RxHttp", line)
            return
        }
        line.chunked(3000).forEach { Log.d("RxHttp", it) }
    }
}
