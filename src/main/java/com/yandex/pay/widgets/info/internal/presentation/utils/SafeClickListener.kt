/*
 * Debounces clicks per listener instance: the callback runs only if more than 1000 ms have passed
 * since the last accepted click, and ignored clicks don't move that mark.
 */
package com.yandex.pay.widgets.info.internal.presentation.utils

import android.view.View

internal class SafeClickListener(private val callback: (View) -> Unit): View.OnClickListener {
    private var lastClickTime: Long = 0
    private val debounceIntervalMillis: Long = 1000

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > debounceIntervalMillis) {
            lastClickTime = currentTime
            callback(view)
        }
    }
}
