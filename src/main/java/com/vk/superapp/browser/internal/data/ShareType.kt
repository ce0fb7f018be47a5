/*
 * Maps a string to a share target by exact, case-sensitive match on value; null or unknown strings
 * resolve to VK.
 */
package com.vk.superapp.browser.internal.data

enum class ShareType(val value: String) {
    VK("vk"),
    NATIVE("native"),
    SMS("sms"),
    INSTAGRAM("instagram");

    companion object {
        fun fromValue(value: String?): ShareType {
            return values().find {
                it.value == value
            } ?: VK
        }
    }
}
