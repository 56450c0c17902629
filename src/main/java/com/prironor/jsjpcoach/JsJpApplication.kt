/*
 * Sets up third-party SDKs at startup and acts as its own ViewModelStoreOwner, so a single
 * AppViewModel lives as long as the process. onCreate first fills the static application and
 * context fields. It then pre-initialises analytics, the HTTP manager and the WeChat API, creates
 * the store, requests AppViewModel from it, and sets up key-value storage and toasts. initCrash
 * does the full crash and analytics setup and is not called from onCreate.
 */
package com.prironor.jsjpcoach

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.hjq.toast.Toaster
import com.prironor.jsjpcoach.network.RxHttpManager
import com.prironor.jsjpcoach.pay.WXPayWay
import com.prironor.jsjpcoach.utils.GlobalUtil
import com.prironor.nbjk.utils.ActivityCollector
import com.prironor.nbjk.utils.KVUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure

/**
 * JsJpApplication：充当全局的 ViewModelStoreOwner
 */
open class JsJpApplication : Application(), ViewModelStoreOwner {
    /**
     * Uses application, so it must run after onCreate has assigned it. It passes the same key and
     * channel string as preInit.
     */
    fun initCrash() {
        CrashReport.initCrashReport(this)
        UMConfigure.submitPolicyGrantResult(application, true)
        UMConfigure.init(
            application,
            GlobalUtil.getMetaData(this, "UMENG_APPKEY"),
            "JLGJ",
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first because later steps read application.
        application = this
        context = this
        // 预初始化
        UMConfigure.preInit(
            application, GlobalUtil.getMetaData(
                this, "UMENG_APPKEY"
            ), "JLGJ"
        )
        UMConfigure.setLogEnabled(false)

        RxHttpManager.init(this)

        mWxApi = WXAPIFactory.createWXAPI(this, WXPayWay.getMetaData("WX_APPID"), true)
        // Registering the same app id lets the app make WeChat calls through mWxApi.
        mWxApi.registerApp(WXPayWay.getMetaData("WX_APPID"))

        // The store must exist before the provider is built, since ViewModelProvider reads
        // getViewModelStore, which throws on null.
        mAppViewModelStore = ViewModelStore()
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)

        KVUtils().init(this)

        Toaster.init(this)
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore!!
    }

    private var mAppViewModelStore: ViewModelStore? = null

    private var mFactory: ViewModelProvider.Factory? = null


    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, getAppFactory())
    }

    /**
     * Creates the factory once and reuses it on later calls.
     */
    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory!!
    }

    /**
     * 当手机系统内存不足时
     */
    override fun onLowMemory() {
        super.onLowMemory()
        System.gc()
    }

    companion object {
        /**
         * Like the other lateinit fields, reading this before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appViewModelInstance: AppViewModel

        /**
         * 应用实例
         */
        lateinit var application: JsJpApplication

        lateinit var context: Context

        lateinit var mWxApi: IWXAPI

        fun getInstance(): JsJpApplication {
            return application
        }

        @JvmStatic
        fun exit() {
            ActivityCollector.removeAll()
        }
    }

}
