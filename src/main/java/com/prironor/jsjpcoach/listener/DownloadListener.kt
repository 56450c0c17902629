/*
 * Callback contract for starting a download of a given type or cancelling it.
 */
package com.prironor.jsjpcoach.listener

interface DownloadListener {
    /**回调传值*/
    fun startDownload(type: String)

    /**取消下载*/
    fun cancelDownload()

}
