/*
 * Tracks one loading dialog in a file-level variable shared by all activity and fragment callers:
 * show replaces a visible dialog with a new one, update re-sets its message, and dismiss hides it
 * and clears the slot.
 */
package com.prironor.nbjk.ext

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.prironor.coach.R
import com.prironor.jsjpcoach.ui.dialog.WaitDialog

/**
 * Single shared slot; null means no dialog is tracked.
 */
private var waitDialog: WaitDialog.Builder? = null

/**
 * 展示mloadingView
 */
fun AppCompatActivity.showLoadingExt(
    ctx: Context,
    message: String = getString(R.string.common_loading)
) {
    if (!isFinishing) {
        if (waitDialog != null && waitDialog!!.isShowing)
            dismissLoadingExt()

        waitDialog = WaitDialog.Builder(ctx)
        waitDialog!!.setMessage(message)
            .show()
    }
}

fun AppCompatActivity.updateMsgExt(message: String = getString(R.string.common_loading)) {
    if (!isFinishing) {
        // Does nothing if no dialog has been shown since the last dismiss.
        waitDialog?.setMessage(message)?.show()
    }
}

/**
 * 隐藏mloadingView
 */
fun AppCompatActivity.dismissLoadingExt() {
    waitDialog ?: return
    if (waitDialog!!.isShowing)
        waitDialog?.dismiss()
    waitDialog = null
}

/**
 * fragment 展示mloadingView
 */
fun Fragment.showLoadingExt(
    ctx: Context, message: String = getString(R.string.common_loading)
) {
    (activity)?.run {
        // Inside run, isFinishing and dismissLoadingExt refer to the host activity.
        if (!isFinishing) {
            if (waitDialog != null && waitDialog!!.isShowing)
                dismissLoadingExt()

            waitDialog = WaitDialog.Builder(ctx)
            waitDialog!!.setMessage(message)
                .show()
        }
    }
}

fun Fragment.dismissLoadingExt() {
    // Uses the same slot as the activity version, so either can close a dialog the other opened.
    waitDialog ?: return
    if (waitDialog!!.isShowing)
        waitDialog?.dismiss()
    waitDialog = null
}
