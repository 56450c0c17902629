/*
 * Gives implementing classes default toast overloads; each passes its argument unchanged to
 * Toaster.show.
 */
package com.prironor.jsjpcoach.action

import com.hjq.toast.Toaster

/**
 *    desc   : 吐司意图
 */
interface ToastAction {

    fun toast(obj: Any) {
        Toaster.show(obj)
    }

    fun toast(id :Int ){
        Toaster.show(id)
    }

    fun toast(text : CharSequence ){
        Toaster.show(text)
    }
}
