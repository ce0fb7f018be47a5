/*
 * Sealed analytics events that all share the name "redirection_result". The three singletons
 * differ only in their "type" param, which is Success, Cancelled or Error, and MetricaExt's
 * toEvent picks one of them from a YPayResult.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.Signal

internal sealed class RedirectionResultEvent(
    override val name: String = "redirection_result",
    private val description: String = "",
    override val params: Map<String, Any>,
) : Event(), Signal {
    companion object

    data object Success : RedirectionResultEvent(
        params = mapOf("type" to "Success")
    )
    data object Cancelled : RedirectionResultEvent(
        params = mapOf("type" to "Cancelled")
    )
    data object Error : RedirectionResultEvent(
        params = mapOf("type" to "Error")
    )
}
