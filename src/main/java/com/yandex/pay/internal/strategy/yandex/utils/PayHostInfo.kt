package com.yandex.pay.internal.strategy.yandex.utils

import android.content.Intent

/**
 * Holder for a Pay host application's start intent, package name,
 * SDK version and priority.
 */
internal data class PayHostInfo(
    val packageStartIntent: Intent,
    val packageName: String,
    private val paySdkVersion: Int,
    private val priority: Int,
)
