/*
 * Configures the process-wide RxHttp setup from an Application. It builds a cookie-persisting
 * OkHttpClient with 30-second timeouts, a disk cache, a Gson converter, and a JSON Content-Type
 * header added to every request.
 */
package com.prironor.jsjpcoach.network

import android.app.Application
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.cookie.CookieStore

object RxHttpManager {
    fun init(
        context: Application?,
    ) {
        // A null context fails here with a NullPointerException before anything is configured.
        val application = context!!
        // Cookies and cache both live under externalCacheDir. If that directory is null, File
        // treats the name as a relative path.
        val cookieStore = CookieStore(File(application.externalCacheDir, "COACHJKHttpCookie"))
        val okHttpClient = OkHttpClient.Builder()
            .cookieJar(cookieStore)//添加Cookie持久化
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(30, TimeUnit.SECONDS)//设置写入超时时间
            .build()
        val cacheDir = File(application.externalCacheDir, "COACHJKHttpCache")
        // The 100000 limit is the cache size. In this cache mode the network is tried first, and
        // the cache is read only when the request fails.
        RxHttpPlugins.init(okHttpClient)
            .setDebug(false, false)
            .setCache(cacheDir, 100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
            .setConverter(GsonConverter.create())
            .setOnParamAssembly { p ->
                //全局公共参数
                p.addHeader("Content-Type", "application/json; charset=utf-8")
            }
    }


}
