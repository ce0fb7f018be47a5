/*
 * Payment strategy that shows an error screen: it ignores the contract parameters, opens
 * ErrorResultActivity in the caller's app, and reports an error strategy-selection event.
 */
package com.yandex.pay.internal.strategy.error

import android.content.Context
import android.content.Intent
import com.yandex.pay.YPayContractParams
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.error.presentation.ErrorResultActivity
import com.yandex.pay.metrica.StrategySelectionEvent

internal class ErrorResultStrategy() : PaymentStrategy() {
    override fun buildIntent(context: Context, yPayContractParams: YPayContractParams) =
        Intent(context, ErrorResultActivity::class.java)

    override fun createEvent(): Event {
        // The event carries a fixed package-name string.
        return StrategySelectionEvent.Error("com.yandex.pay")
    }
}
