/*
 * Defines a session analytics event. CreatePaymentSession sends "create_payment_session" with
 * is_internal_session as the string "true" or "false", because the Boolean is converted with
 * toString.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.Signal

internal sealed class SessionEvent(
    override val name: String,
    override val params: Map<String, Any>,
    private val description: String,
) : Event() {

    data class CreatePaymentSession(
        private val isInternalSession: Boolean,
    ) : SessionEvent(
        name = "create_payment_session",
        params = mapOf(
            "is_internal_session" to isInternalSession.toString()
        ),
        description = "Платежная сессия создана"
    ), Signal
}
