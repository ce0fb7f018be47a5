/*
 * Sends payment analytics to an optional Metrica: the chosen strategy, the final result, a
 * redirect-start event and a logic error when the redirection config fails to load. With no
 * Metrica the events are dropped, though reportOrderToken still makes its API call.
 */
package com.yandex.pay

import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.data.network.pay.PayApi
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoDto
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.metrica.RedirectEvent
import com.yandex.pay.metrica.toEvent
import kotlinx.coroutines.launch

internal class PayContractEventsReporter(
    private val payApi: PayApi,
    private val metrica: Metrica?,
    private val scopes: CoroutineScopes,
) {

    fun reportStrategy(strategy: PaymentStrategy) {
        metrica?.sendEvent(strategy.createEvent())
    }

    fun reportResult(result: YPayResult) {
        metrica?.sendEvent(result.toEvent())
    }

    fun reportOrderToken(paymentUrl: String) {
        // Runs in a new scope so the caller never waits on the network; a missing response or
        // token is reported as an empty order token.
        scopes.createScope().launch {
            val orderToken = payApi
                .getPaymentUrlMetaInfo(PaymentUrlMetaInfoDto(paymentUrl))
                ?.orderToken

            metrica?.sendEvent(RedirectEvent.PayIntentStart(orderToken = orderToken ?: ""))
        }
    }

    fun reportRedirectionConfigLoadFailure() {
        metrica?.reportLogicError("RedirectionConfigLoadFailure")
    }
}
