/*
 * Maps each YPayResult outcome to the matching RedirectionResultEvent, with Failure becoming
 * Error.
 */
package com.yandex.pay.metrica

import com.yandex.pay.YPayResult
import com.yandex.pay.core.analytics.api.Event

internal fun YPayResult.toEvent(): Event = when (this) {
    is YPayResult.Success -> RedirectionResultEvent.Success
    is YPayResult.Cancelled -> RedirectionResultEvent.Cancelled
    is YPayResult.Failure -> RedirectionResultEvent.Error
}
