/*
 * Defines a redirect analytics event. PayIntentStart sends "pay_intent_start" with the order token
 * under "order_token" and also implements Signal. The description stays private and is not
 * included in params.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.Signal

internal abstract class RedirectEvent(
    override val name: String,
    override val params: Map<String, Any>,
    private val description: String,
) : Event() {

    data class PayIntentStart(
        private val orderToken: String,
    ) : RedirectEvent(
        name = "pay_intent_start",
        params = mapOf(
            "order_token" to orderToken
        ),
        description = "Платежный контракт вызван"
    ), Signal
}
