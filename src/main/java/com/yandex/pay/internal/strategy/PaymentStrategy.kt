/*
 * Defines the contract each payment flow implements: an analytics event describing the choice and
 * an Intent that launches the flow. It also shares the decoding of the launched screen's result
 * into a YPayResult.
 */
package com.yandex.pay.internal.strategy

import android.content.Context
import android.content.Intent
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.models.ShortPersonalizationToken

internal abstract class PaymentStrategy {

    abstract fun createEvent(): Event

    abstract fun buildIntent(context: Context, yPayContractParams: YPayContractParams): Intent

    companion object {
        /**
         * Any throw in here becomes Failure("invalid intent parsing"). That includes one from the
         * callback, a missing result extra or a null intent.
         */
        private fun parseResult(
            result: Intent?,
            processPersonalizationTokenCallback: (ShortPersonalizationToken) -> Unit
        ) = runCatching {
            // The token callback fires before the result is checked, so it can run even when the
            // result is missing.
            result?.getParcelableExtra<ShortPersonalizationToken>("user_token")
                ?.value
                ?.let { processPersonalizationTokenCallback(ShortPersonalizationToken(it)) }
            checkNotNull(result?.getParcelableExtra<YPayResult>("result_key"))
        }.getOrElse { YPayResult.Failure("invalid intent parsing", null) }

        fun resolveResult(
            resultCode: Int,
            intent: Intent?,
            processPersonalizationTokenCallback: (ShortPersonalizationToken) -> Unit
        ): YPayResult {
            // Only code 1 reads the intent. Code 0 is a cancel, and every other value is a failure
            // without looking at the data.
            return when (resultCode) {
                1 -> parseResult(intent, processPersonalizationTokenCallback)
                0 -> YPayResult.Cancelled
                else -> YPayResult.Failure("invalid result code", null)
            }
        }
    }
}
