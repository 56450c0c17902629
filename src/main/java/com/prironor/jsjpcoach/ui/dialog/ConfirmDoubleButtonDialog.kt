/*
 * Builds a two-button confirmation dialog on UIDialog.Builder that puts message_dialog in the
 * custom area and shows a text message. create() refuses to build when the message is empty. A
 * click on tv_ui_confirm or tv_ui_cancel goes to the single ConfirmOnListener, which is then
 * cleared so it is called at most once, and the dialog is auto-dismissed either way.
 */
package com.prironor.jsjpcoach.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.prironor.jsjpcoach.R

/**
 * des: 双按钮提示框
 */
class ConfirmDoubleButtonDialog {

    class Builder constructor(context: Context) :
        UIDialog.Builder<Builder>(context) {
        private var mListener: ConfirmOnListener? = null

        // 提示信息
        private val mMessageView: TextView

        init {
            setCustomView(R.layout.message_dialog)
            mMessageView = findViewById<View>(R.id.tv_message_message) as TextView
        }

        fun setMessage(id: Int): Builder {
            return setMessage(getString(id))
        }

        fun setMessage(text: CharSequence?): Builder {
            mMessageView.text = text
            return this
        }

        fun setConfirmOnListener(listener: ConfirmOnListener?): Builder {
            mListener = listener
            return this
        }

        override fun create(): BaseDialog {
            // Covers a message never set and one set to null, since TextView stores null as empty
            // text; either case throws here instead of showing a blank dialog.
            if ("" == mMessageView.text.toString()) {
                throw IllegalArgumentException("Dialog message not null")
            }
            return super.create()
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_ui_confirm -> {
                    // On confirm the callback runs before autoDismiss, while on cancel it runs
                    // after, so a confirm handler still sees the dialog showing.
                    if (mListener != null) {
                        mListener!!.onDialogConfirm(dialog)
                        autoDismiss() // 取消显示dialog

                        mListener = null
                    } else {
                        autoDismiss() // 取消显示dialog
                    }
                }
                R.id.tv_ui_cancel -> {
                    autoDismiss() // 取消显示dialog

                    if (mListener != null) {
                        mListener!!.onDialogCancel(dialog)
                        mListener = null
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     *  确定点击接口
     */
    interface ConfirmOnListener {
        // 确认对话框
        fun onDialogConfirm(dialog: BaseDialog?)

        // 取消对话框
        fun onDialogCancel(dialog: BaseDialog?)
    }
}
