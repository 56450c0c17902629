/*
 * Exception pairing an error code with a message; a null message falls back to a default.
 */
package com.prironor.jsjpcoach.network

class AppException(var errCode: Int, error: String?) : Exception(error) {
    var errorMsg: String = error ?: "请求失败，请稍后再试"

}
