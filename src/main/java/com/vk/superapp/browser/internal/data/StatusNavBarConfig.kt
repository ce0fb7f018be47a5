/*
 * Holds status and navigation bar colors, each null when not given, plus a style string.
 */
package com.vk.superapp.browser.internal.data

data class StatusNavBarConfig(
    val statusColor: Int?,
    val style: String,
    val navColor: Int?
)
