/*
 * Shows an app-update prompt that the user cannot cancel, with a title, content text, an update
 * button and a close control. Pressing update switches the dialog into a download state and asks
 * the DownloadListener to start, and the caller then reports progress through setProgress.
 * Pressing close dismisses the dialog, cancels the download through the listener and drops the
 * listener. Repeated clicks caught by DoubleClickHelper are ignored.
 */
package com.prironor.jsjpcoach.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.common.DoubleClickHelper
import com.prironor.jsjpcoach.listener.DownloadListener

class UpdateAppDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private var mCloseView: LinearLayout? = null
        private var mProgressView: ProgressBar? = null
        private var mProgressTv: TextView? = null
        private var mUpdateView: TextView? = null
        private var mUpdateTitleTv: TextView? = null
        private var mupdatecontent: TextView? = null
        private var mProgress: Int = 0

        var mDownloadListener: DownloadListener? = null

        init {
            setContentView(R.layout.dialog_update_layout)
            setAnimStyle(R.style.BottomAnimStyle)
            setCancelable(false)

            mCloseView = findViewById(R.id.tv_update_close)
            mProgressView = findViewById(R.id.pb_update_progress)
            mProgressTv = findViewById(R.id.pb_update_progress_tv)
            mupdatecontent = findViewById(R.id.update_content)
            mUpdateView = findViewById(R.id.tv_update_update)
            mUpdateTitleTv = findViewById(R.id.updateTitleTv)

            setOnClickListener(mUpdateView, mCloseView)
        }

        /**
         * "1" makes the close control invisible but keeps its space, and any other value shows it.
         */
        fun setCloseViewVisible(isClose:String):Builder{
          if(isClose == "1"){
              mCloseView!!.visibility = View.INVISIBLE
          }else{
              mCloseView!!.visibility = View.VISIBLE
          }
            return this
        }

        /**
         * 设置标题
         */
        fun setTitle(title:String):Builder{
            mUpdateTitleTv!!.text = title
            return this
        }

        /**
         * 设置内容
         */
        fun setContent(content: String):Builder{
            mupdatecontent!!.text = content
            return this
        }

        /**
         * 设置最新进度
         */
        fun setProgress(progress: Int) {
            // For example, 42 moves the bar to 42 and shows "42%".
            mProgress = progress
            mProgressView!!.progress = mProgress
            mProgressTv!!.text = mProgress.toString() + "%"
        }

        fun closeUpdateDialog(){
            // Unlike the close control, this never calls cancelDownload before dropping the
            // listener.
            dismiss()
            mDownloadListener = null
        }

        override fun onClick(v: View) {
            if (DoubleClickHelper.isDoubleClick(v)) {
                return
            }
            // Views are matched by identity against the two views registered in init.
            if (v === mCloseView) {
                dismiss()

                if (mDownloadListener != null) {
                    // 取消下载任务
                    mDownloadListener?.cancelDownload()
                    mDownloadListener = null
                }
            }else if (v === mUpdateView) {
                // Disabling the button and hiding close stop a second start, and leave no way to
                // leave the dialog while the download runs.
                mUpdateView!!.setEnabled(false)
                setCancelable(false)
                mCloseView!!.visibility = View.GONE
                mProgressView!!.visibility = View.VISIBLE
                mProgressTv!!.visibility = View.VISIBLE
                mUpdateView!!.setText("正在下载")
                if (mDownloadListener != null) { // 开始下载任务
                    mDownloadListener?.startDownload("2")
                }
            }
        }
    }
}
