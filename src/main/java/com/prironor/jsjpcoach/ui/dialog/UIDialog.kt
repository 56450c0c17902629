package com.prironor.jsjpcoach.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.prironor.jsjpcoach.R

/**
 * des: 带标题、取消和确定按钮的对话框框架 (layout ui_dialog); subclasses put their own view into
 * its container with setCustomView and handle tv_ui_confirm / tv_ui_cancel in onClick.
 */
class UIDialog {

    open class Builder<B : Builder<B>>(context: Context) : BaseDialog.Builder<B>(context) {

        private val mContainerLayout: ViewGroup
        private val mTitleView: TextView
        private val mCancelView: TextView
        private val mLineView: View
        private val mConfirmView: TextView

        init {
            setContentView(R.layout.ui_dialog)
            setAnimStyle(R.style.IOSAnimStyle)
            mContainerLayout = findViewById(R.id.ll_ui_container)
            mTitleView = findViewById(R.id.tv_ui_title)
            mCancelView = findViewById(R.id.tv_ui_cancel)
            mLineView = findViewById(R.id.v_ui_line)
            mConfirmView = findViewById(R.id.tv_ui_confirm)
            setOnClickListener(mCancelView, mConfirmView)
        }

        /**
         * Inflates the layout into the container between the title and the buttons, after any view
         * already there.
         */
        fun setCustomView(@LayoutRes id: Int): B {
            mContainerLayout.addView(
                LayoutInflater.from(context).inflate(id, mContainerLayout, false))
            @Suppress("UNCHECKED_CAST")
            return this as B
        }

        fun setTitle(text: CharSequence?): B {
            mTitleView.text = text
            @Suppress("UNCHECKED_CAST")
            return this as B
        }

        /**
         * An empty text hides the cancel button and the line beside it.
         */
        fun setCancel(text: CharSequence?): B {
            mCancelView.text = text
            val visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            mCancelView.visibility = visibility
            mLineView.visibility = visibility
            @Suppress("UNCHECKED_CAST")
            return this as B
        }

        fun setConfirm(text: CharSequence?): B {
            mConfirmView.text = text
            @Suppress("UNCHECKED_CAST")
            return this as B
        }

        /**
         * Closes the dialog after a button has been handled.
         */
        fun autoDismiss() {
            dismiss()
        }
    }
}
