/*
 * Downloads a file with progress reporting, fetches a student's detail record, and stores two
 * server configuration values in the local cache. Results reach observers through the
 * EventLiveData fields, while the two configuration calls write only to the cache. The download's
 * subscription is kept so stopDownload can cancel it.
 */
package com.prironor.jsjpcoach.ui.base.viewmodel

import com.prironor.jsjpcoach.bean.StudentDetailBean
import com.prironor.jsjpcoach.network.ResponseParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.base.EventLiveData
import com.prironor.jsjpcoach.utils.CacheUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser

@OptIn(ExperimentalStdlibApi::class)
class MainModel : BaseViewModel() {
    var downloadProgress = EventLiveData<Int>()
    var downloadResultState = EventLiveData<String>()
    var studentDetail = EventLiveData<StudentDetailBean>()
    var disposable: Disposable? = null
    fun downloadDbFile(url: String, downloadFilePath: String) {
        // Progress callbacks are scheduled on the Android main thread.
        disposable=RxHttp.get(url)
            .asDownload(
                downloadFilePath,
                AndroidSchedulers.mainThread(),
                {
                    downloadProgress.value=(it.progress)
                }
            )
            .subscribe({
                // The success state is "1" and the failure state is "2", so observers compare
                // against these strings.
                downloadResultState.value="1"
            }, {
                //下载失败
                downloadResultState.value="2"
            })
    }

    fun stopDownload(){
        if (disposable!=null){
            if (!disposable!!.isDisposed){
                disposable!!.dispose()
            }
        }
        // Cleared in every case, so calling stopDownload again does nothing.
        disposable=null
    }
    fun getStuDetailInfo(map: Map<String, String>){
        request({
            // Each map entry becomes a query parameter, and the parsed bean is published to
            // studentDetail.
            studentDetail.value = RxHttp.get(Url.getOpenSystemUrl("getCoachQrInfo"))
                .addAllQuery(map)
                .toParser(ResponseParser<StudentDetailBean>(typeOf<StudentDetailBean>().javaType))
                .await()
        }, {}, true, true, "请稍后…")
    }

    fun getTouristPermission(){
        request({
            val result = RxHttp.get(Url.getOpenParamsUrl("configKey/OPEN_TOURIST_KEY"))
                .toParser(ResponseParser<String>(typeOf<String>().javaType))
                .await()
            // The raw string is only cached and not published, so other code must read it from
            // CacheUtils.
            CacheUtils.setStringValue(CacheUtils.TOURIST_PERMISSIONS, result)
        }, {})
    }

    fun getLogOffPermission(){
        request({
            val result = RxHttp.get(Url.getOpenParamsUrl("configKey/OPEN_COACH_LOG_OFF"))
                .toParser(ResponseParser<String>(typeOf<String>().javaType))
                .await()
            // This stores the log-off value the same way as the tourist value, under its own cache
            // key.
            CacheUtils.setStringValue(CacheUtils.LOG_OFF_PERMISSIONS, result)
        }, {})

    }
}
