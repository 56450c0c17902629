package com.prironor.jsjpcoach.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.prironor.jsjpcoach.R

/**
 * des: 加载对话框 (layout wait_dialog: a progress view and the message tv_wait_message)
 */
class WaitDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val mMessageView: TextView

        init {
            setContentView(R.layout.wait_dialog)
            // Only code dismisses it (LoadingViewExt), not back or a tap outside.
            setCancelable(false)
            mMessageView = findViewById(R.id.tv_wait_message)
        }

        fun setMessage(@StringRes id: Int): Builder {
            return setMessage(getString(id))
        }

        /**
         * An empty message hides the text and leaves only the progress view.
         */
        fun setMessage(text: CharSequence?): Builder {
            mMessageView.text = text
            mMessageView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            return this
        }
    }
}
