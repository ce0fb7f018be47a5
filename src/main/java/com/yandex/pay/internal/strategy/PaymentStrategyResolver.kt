/*
 * Picks the payment flow for one launch. Non-URL payment data goes straight to the error strategy.
 * Otherwise configured host apps are tried in list order, then a Chrome tab, then the error
 * strategy. Providers are built on first use, so a provider that no host app needs never queries
 * the package manager.
 */
package com.yandex.pay.internal.strategy

import android.content.Context
import com.yandex.pay.PaymentData
import com.yandex.pay.YPayContractParams
import com.yandex.pay.data.redirection.models.RedirectionConfigData
import com.yandex.pay.data.redirection.models.RedirectionStrategy
import com.yandex.pay.internal.strategy.accountmanager.AccountManagerStrategyProvider
import com.yandex.pay.internal.strategy.chrome.ChromeTabStrategyProvider
import com.yandex.pay.internal.strategy.error.ErrorResultStrategy
import com.yandex.pay.internal.strategy.yandex.NativeStrategyProvider

internal class PaymentStrategyResolver(
    private val context: Context,
    private val config: RedirectionConfigData?
) {
    fun resolve(input: YPayContractParams): PaymentStrategy {
        if (input.paymentData !is PaymentData.PaymentUrlFlowData) {
            return ErrorResultStrategy()
        }

        // Lazy initialization of providers (only initialize what's needed)
        val lazyNativeStrategyProvider = lazy {
            // config!! holds here because this lazy is only read inside config?.let.
            NativeStrategyProvider(
                context = context,
                requiredFeatureFlags = config!!.requiredFeatureFlags
            )
        }
        val lazyAmStrategyProvider = lazy {
            AccountManagerStrategyProvider(context = context)
        }

        config?.let {
            // The list index is passed as the priority, and the first host app that yields a
            // strategy wins and ends the loop.
            it.hostApps.forEachIndexed { priority, requiredHostApp ->
                val strategy = when (requiredHostApp.redirectionStrategy) {
                    RedirectionStrategy.NATIVE -> lazyNativeStrategyProvider
                        .value
                        .createStrategy(priority, requiredHostApp)
                    RedirectionStrategy.AM -> lazyAmStrategyProvider
                        .value
                        .createStrategy(priority, requiredHostApp)
                    RedirectionStrategy.UNKNOWN -> null
                }

                if (strategy != null) {
                    return strategy
                }
            }
        }

        // This is true both when config is null and when chromeTabEnabled is true; only an
        // explicit false skips the Chrome tab.
        if (config?.chromeTabEnabled != false) {
            val strategy = ChromeTabStrategyProvider(context = context).createStrategy()

            if (strategy != null) {
                return strategy
            }
        }

        return ErrorResultStrategy()
    }
}
