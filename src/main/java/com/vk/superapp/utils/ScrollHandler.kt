/*
 * Contract for intercepting a touch event, with defaultHandler running the view's own handling.
 */
package com.vk.superapp.utils

import android.view.MotionEvent

internal interface ScrollHandler {
    fun handleTouch(event: MotionEvent, defaultHandler: (MotionEvent) -> Boolean): Boolean
}
