package com.prironor.jsjpcoach.ext

import com.prironor.jsjpcoach.JsJpApplication

inline fun verifyIsLogin(block: () -> Unit, notLoginBlock: () -> Unit) {
    // The !! throws if isLoginIn holds no value yet.
    if (JsJpApplication.appViewModelInstance.isLoginIn().value!!) {
        block.invoke()
    } else {
        notLoginBlock.invoke()
    }

}
