/*
 * Builds an Android Intent that carries one payment session's key, config and session id, plus the
 * caller's payment data and required feature flags, as extras. The three constructor values are
 * fixed per factory, so every intent from one instance shares them.
 */
package com.yandex.pay.internal.strategy.yandex.utils

import android.content.Intent
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.features.FeatureFlag
import com.yandex.pay.core.network.models.session.SessionId

internal class IntentFactory(
    private val sessionKey: PaymentSessionKey,
    private val config: BaseConfig,
    private val sessionId: SessionId
) {
    fun createIntent(
        paymentData: PaymentData,
        requiredFeatureFlags: Set<FeatureFlag>
    ) = Intent().apply {
        // ORs onto the existing flags, so a running instance of the target activity is reused and
        // activities above it are cleared instead of a new one being stacked.
        flags =
            flags or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

        putExtra("session_key_extra_key", sessionKey)
        putExtra("config_extra_key", config)
        putExtra(
            "bolt_internal_dependencies_extra_key",
            InternalSessionDependencies(sessionId = sessionId.value)
        )
        putExtra(
            "payment_data_extra_key",
            paymentData
        )
        // The flag set is sent as one joined value from FeatureFlag.joinValues, not as a
        // collection.
        putExtra(
            "required_feature_flags",
            FeatureFlag.joinValues(requiredFeatureFlags)
        )
    }
}
