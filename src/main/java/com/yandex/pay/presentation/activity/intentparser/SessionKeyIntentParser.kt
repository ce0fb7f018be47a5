/*
 * Pulls the payment session key out of the activity's launch intent, and throws
 * IllegalStateException when that extra is missing.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.PaymentSessionKey

internal class SessionKeyIntentParser(private val activity: Activity) {
    fun getSessionKey(): PaymentSessionKey =
        activity.intent.getParcelableExtra<PaymentSessionKey>("session_key_extra_key")
            ?: error("no data provided")
}
