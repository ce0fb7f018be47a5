/*
 * Payment strategy that launches an installed host app's payment activity through its start
 * intent, adding payment extras, contract version, theme, locale and activity options, and reports
 * which package was chosen.
 */
package com.yandex.pay.internal.strategy.yandex

import com.yandex.pay.core.network.models.features.FeatureFlag
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.pay.YPay
import com.yandex.pay.YPayContractParams
import com.yandex.pay.asPaySession
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.yandex.utils.PayHostInfo
import com.yandex.pay.metrica.StrategySelectionEvent

internal class NativeStrategy(
    private val payHost: PayHostInfo,
    private val availablePackagesNames: List<String>,
    private val requiredFeatureFlags: Set<String>
) : PaymentStrategy() {
    override fun buildIntent(context: Context, yPayContractParams: YPayContractParams): Intent {
        val intentFactory = yPayContractParams.paymentSession.asPaySession().sessionComponent.intentFactory
        return payHost.packageStartIntent.apply {
            // Extras from the session's intent factory are merged in first; the feature flag
            // strings are wrapped as FeatureFlag for it.
            putExtras(
                intentFactory.createIntent(yPayContractParams.paymentData, requiredFeatureFlags.map(::FeatureFlag).toSet())
            )
            putExtra("client_models_version", "1.0.0")
            putExtra("theme_overlay", YPay.themeColorScheme.name)
            putExtra("locale_overlay", YPay.locale.name)
            // Under this key the androidx result-contract launcher passes the bundle on as
            // activity options when it starts the activity.
            putExtra(
                "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE",
                Bundle().apply {
                    putInt(
                        "android.activity.splashScreenStyle",
                        1
                    )
                })
        }
    }

    override fun createEvent(): Event {
        // NativeStrategyProvider passes an empty list for the available package names.
        return StrategySelectionEvent.Native(payHost.packageName, availablePackagesNames)
    }
}
