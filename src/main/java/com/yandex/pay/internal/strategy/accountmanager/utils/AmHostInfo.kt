/*
 * Holds a package name together with an integer version and an integer priority.
 */
package com.yandex.pay.internal.strategy.accountmanager.utils

internal data class AmHostInfo(
    val packageName: String,
    val amVersion: Int,
    val priority: Int,
)
