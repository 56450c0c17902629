/*
 * Wraps the default MMKV store in a singleton; init must run once before get(), which otherwise
 * throws because the lateinit instance is unset.
 */
package com.prironor.nbjk.utils

import android.app.Application
import com.tencent.mmkv.MMKV

/**
 * 键值存储（MMKV），在 Application 中 init 一次，之后用 KVUtils.get().mMKV 读写
 */
class KVUtils {
    lateinit var mMKV: MMKV

    fun init(application: Application) {
        MMKV.initialize(application)
        mMKV = MMKV.defaultMMKV()
        instance = this
    }

    companion object {
        private lateinit var instance: KVUtils

        @JvmStatic
        fun get(): KVUtils = instance
    }
}
