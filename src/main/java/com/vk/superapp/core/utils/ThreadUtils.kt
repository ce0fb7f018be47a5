/*
 * Runs lambdas on the main thread through a lazily created Handler bound to the main looper,
 * either at once when already on the main thread or by posting, optionally after a delay.
 */
package com.vk.superapp.core.utils

import android.os.Handler
import android.os.Looper

internal object ThreadUtils {

    @JvmStatic
    @Suppress("SpellCheckingInspection")
    fun runOnUiThread(
        uiHandler: Handler = mainHandler,
        runnable: () -> Unit,
    ) {
        // On the main looper the lambda runs synchronously before this returns; on any other
        // thread it is queued with zero delay on the given handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable()
        } else {
            uiHandler.postDelayed(runnable, 0)
        }
    }

    fun runDelayed(
        runnable: () -> Unit,
        delayed: Long,
        uiHandler: Handler = mainHandler,
    ) {
        // A delay of zero or less falls back to a plain post.
        if (delayed > 0) {
            uiHandler.postDelayed(runnable, delayed)
        } else {
            uiHandler.post(runnable)
        }
    }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
