/*
 * Wraps Android Log so that debug and error messages are written only in debug builds.
 */
package com.yandex.pay.core.utils.ext

import android.util.Log

object DebugLog {

    fun debug(tag: String, msg: String) {
        debugOnly { performDebug(tag, msg) }
    }
    fun error(tag: String, msg: String) {
        debugOnly { performError(tag, msg) }
    }

    private fun performDebug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
    private fun performError(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
