/*
 * Maps two lifecycle events to the snake_case strings held in their value field.
 */
package com.vk.superapp.api.dto.app

enum class AppLifecycleEvent(val value: String) {
    ON_START("on_start"),
    ON_CLOSE("on_close")
}
