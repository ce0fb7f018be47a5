/*
 * Launches payment through an account-manager host app. It opens the browser-tab activity with the
 * host's package as the browser and a payment URL built for this app's client id. The selection
 * event names that host and the package list passed in.
 */
package com.yandex.pay.internal.strategy.accountmanager

import android.content.Context
import android.content.Intent
import com.yandex.pay.PaymentData
import com.yandex.pay.YPayContractParams
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.getSessionComponent
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.accountmanager.utils.AmHostInfo
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabPaymentActivity
import com.yandex.pay.internal.strategy.chrome.presentation.PaymentUrlFactory
import com.yandex.pay.internal.strategy.error.presentation.ErrorResultActivity
import com.yandex.pay.metrica.StrategySelectionEvent

internal class AccountManagerStrategy(
    private val amHostInfo: AmHostInfo,
    private val availablePackagesNames: List<String>,
    private val clientId: String
) : PaymentStrategy() {

    override fun createEvent(): Event {
        return StrategySelectionEvent.AccountManager(
            appName = amHostInfo.packageName,
            appsList = availablePackagesNames
        )
    }

    override fun buildIntent(context: Context, yPayContractParams: YPayContractParams): Intent {
        // A non-URL payment flow yields an Intent to the error screen rather than throwing.
        val payOptions = yPayContractParams.paymentData as? PaymentData.PaymentUrlFlowData
            ?: return Intent(context, ErrorResultActivity::class.java)

        val environment = yPayContractParams.paymentSession

        val urlToken = payOptions.paymentUrl

        // The payment URL is built first and then wrapped by buildOpenPaymentUrl using the same
        // session.
        val url = PaymentUrlFactory.run {
            buildPaymentUrl(
                clientId = clientId,
                paymentData = payOptions,
                paymentSession = environment
            ).let { buildOpenPaymentUrl(it, environment) }
        }

        val eventsReporter = environment.getSessionComponent().intentFactory

        // Extras from the session's intent factory are copied first. The putExtra calls below run
        // after, so any key they share replaces the factory's value.
        val extras = eventsReporter.createIntent(payOptions, emptySet())

        return Intent(context, ChromeTabPaymentActivity::class.java).apply {
            this.putExtras(extras)
            this.putExtra("browser_package_name", amHostInfo.packageName)
            this.putExtra("payment_data", payOptions)
            this.putExtra("payment_url", url)
            // short_url carries the unmodified paymentUrl from the payment data, alongside the
            // built URL.
            this.putExtra("short_url", urlToken)
            this.putExtra("env_key", environment.sessionConfig.environment.name)
        }
    }
}
