/*
 * Builds and recognizes two kinds of applink URL: an open-payment link and a payment link. Each
 * builder formats a host pattern for the session's environment and then appends query parameters.
 * Each matching check formats the same pattern and requires the parameters its builder sets,
 * except the optional metadata.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import android.net.Uri
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSession
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.core.network.models.environment.Environment

internal object PaymentUrlFactory {
    /**
     * Format pattern in which buildHostUrl replaces %s with the environment's host; the same
     * address is used both to build and to recognize open-payment links.
     */
    private const val PRODUCTION_HOST = "https://am.%s/open-payment"

    fun buildOpenPaymentUrl(
        paymentUrl: String,
        paymentSession: PaymentSession,
    ): String {
        val hostUriBuilder = Uri.parse(buildHostUrl(PRODUCTION_HOST, paymentSession.sessionConfig.environment)).buildUpon()
        hostUriBuilder.appendQueryParameter("pay_url", paymentUrl)
        hostUriBuilder.appendQueryParameter("pay_session_id", paymentSession.sessionConfig.sessionId)

        return hostUriBuilder.build().toString()
    }
    private const val PAYMENT_HOST_PATTERN = "https://mobsdk.%s/payment"

    fun buildPaymentUrl(
        clientId: String,
        paymentData: PaymentData.PaymentUrlFlowData,
        paymentSession: PaymentSession
    ): String {
        val hostUriBuilder = Uri.parse(
            buildHostUrl(
                PAYMENT_HOST_PATTERN,
                paymentSession.sessionConfig.environment
            )
        ).buildUpon()

        hostUriBuilder.appendQueryParameter("link", paymentData.paymentUrl)
        hostUriBuilder.appendQueryParameter("sessionId", paymentSession.sessionConfig.sessionId)
        hostUriBuilder.appendQueryParameter("clientId", clientId)
        hostUriBuilder.appendQueryParameter("merchantId", paymentSession.sessionConfig.merchantId.value)
        hostUriBuilder.appendQueryParameter("contractVersion", "1.0.0")

        // Metadata is optional, so isPaymentUrl does not require this parameter.
        hostUriBuilder.appendQueryParameter("metadata", paymentData.metadata?.value)

        return hostUriBuilder.build().toString()
    }

    /**
     * Maps the network environment onto the API one; DEV and SANDBOX both give SANDBOX, so a DEV
     * session recognizes only sandbox links.
     */
    private fun toYPayApiEnvironment(environment: Environment) = when (environment) {
        Environment.PROD -> YPayApiEnvironment.PROD
        Environment.DEV, Environment.SANDBOX -> YPayApiEnvironment.SANDBOX
    }

    private fun buildHostUrl(pathFormat: String, environment: YPayApiEnvironment): String =
        String.format(
            pathFormat, when (environment) {
                YPayApiEnvironment.PROD -> "applink.pay.yandex.ru"
                YPayApiEnvironment.SANDBOX -> "applink.sandbox.pay.yandex.ru"
            }
        )

    internal fun isOpenPaymentUrl(
        applink: String,
        environment: Environment
    ): Boolean {
        val hostPattern = buildHostUrl(PRODUCTION_HOST, toYPayApiEnvironment(environment))

        // Scheme, host and path must equal the pattern exactly, and the query is ignored here; a
        // trailing slash on the path makes them differ, so such a link is rejected even with both
        // parameters present.
        return Uri.parse(applink).run {
            "$scheme://$host$path" == hostPattern
                    && getQueryParameter("pay_url") != null
                    && getQueryParameter("pay_session_id") != null
        }
    }

    internal fun isPaymentUrl(
        applink: String,
        environment: Environment
    ): Boolean {
        val hostPattern = buildHostUrl(PAYMENT_HOST_PATTERN, toYPayApiEnvironment(environment))

        return Uri.parse(applink).run {
            "$scheme://$host$path" == hostPattern
                    && getQueryParameter("link") != null
                    && getQueryParameter("sessionId") != null
                    && getQueryParameter("clientId") != null
                    && getQueryParameter("merchantId") != null
                    && getQueryParameter("contractVersion") != null
        }
    }
}
