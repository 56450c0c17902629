package com.prironor.jsjpcoach.ext

import com.prironor.jsjpcoach.JsJpApplication

inline fun verifyIsLogin(block: () -> Unit, block3: () -> Unit) {
    // The !! throws if isLoginIn_2 holds no value yet.
    if (JsJpApplication.appViewModelInstance.isLoginIn().value!!) {
        block.invoke()
    } else {
        block3.invoke()
    }

}
