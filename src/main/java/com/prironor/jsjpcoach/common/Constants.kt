/*
 * Holds five string constants, each valued as its own name in lower case.
 */
package com.prironor.jsjpcoach.common

object Constants {
    const val ANDROID_FORCE="android_force"
    const val ANDROID_URL="android_url"
    const val ANDROID_NAME="android_name"
    const val ANDROID_CONTENT="android_content"
    const val ANDROID_VERSION="android_version"
}
