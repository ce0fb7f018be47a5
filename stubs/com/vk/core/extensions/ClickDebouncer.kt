// Stand-in for VK core's click debouncer (com.vk.core.extensions.clickDebouncer), which no registry
// serves: a click that comes sooner than 400 ms after the last one taken is skipped.
package com.vk.core.extensions

import android.os.SystemClock

class ClickDebouncer {
    private var lastClickTime = 0L

    fun shouldSkip(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < 400L) return true
        lastClickTime = now
        return false
    }
}

private val debouncer = ClickDebouncer()

fun clickDebouncer(): ClickDebouncer = debouncer
