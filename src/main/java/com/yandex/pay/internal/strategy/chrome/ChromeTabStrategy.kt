/*
 * Builds the launch intent for paying in a browser tab and reports which browser was chosen.
 * buildIntent accepts only URL-flow payment data and sends anything else to the error activity.
 * For URL-flow data it builds the full payment URL from the client id, payment data and session.
 * It then adds the session's scope extras and passes the browser package, both URLs and the
 * environment name to ChromeTabPaymentActivity.
 */
package com.yandex.pay.internal.strategy.chrome

import android.content.Context
import android.content.Intent
import com.yandex.pay.PaymentData
import com.yandex.pay.YPayContractParams
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.getSessionComponent
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabPaymentActivity
import com.yandex.pay.internal.strategy.chrome.presentation.PaymentUrlFactory
import com.yandex.pay.internal.strategy.error.presentation.ErrorResultActivity
import com.yandex.pay.metrica.StrategySelectionEvent

internal class ChromeTabStrategy(
    private val packageName: String,
    private val availablePackagesNames: List<String>,
    private val clientId: String,
) : PaymentStrategy() {

    override fun buildIntent(context: Context, yPayContractParams: YPayContractParams): Intent {
        // Any other payment data type yields a bare intent to ErrorResultActivity with no extras.
        val paymentData = yPayContractParams.paymentData as? PaymentData.PaymentUrlFlowData
            ?: return Intent(context, ErrorResultActivity::class.java)

        val paymentSession = yPayContractParams.paymentSession
        val shortUrl = paymentData.paymentUrl
        // The URL from the payment data travels as short_url, while this built URL goes as
        // payment_url.
        val paymentUrl = PaymentUrlFactory.buildPaymentUrl(clientId, paymentData, paymentSession)

        val componentDependencies = paymentSession.getSessionComponent()
        // Scope extras are added first, so the explicit keys below overwrite any extra with the
        // same key.
        val scopeParams = componentDependencies.intentFactory.createIntent(paymentData, emptySet())

        return Intent(context, ChromeTabPaymentActivity::class.java).apply {
            putExtras(scopeParams)
            putExtra("browser_package_name", packageName)
            putExtra("payment_data", paymentData)
            putExtra("payment_url", paymentUrl)
            putExtra("short_url", shortUrl)
            putExtra("env_key", paymentSession.sessionConfig.environment.name)
        }
    }

    /**
     * Records the chosen browser together with the candidate list the provider passed in.
     */
    override fun createEvent(): Event {
        return StrategySelectionEvent.ChromeTab(packageName, availablePackagesNames)
    }
}
