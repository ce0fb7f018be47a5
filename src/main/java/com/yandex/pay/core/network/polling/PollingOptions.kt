/*
 * Carries the fixed delay between polls and the total time budget, measured from the start mark.
 */
package com.yandex.pay.core.network.polling

import kotlin.time.Duration

data class PollingOptions(
    val nextInterval: Duration,
    val timeout: Duration
)
