/*
 * Hands out one payment session per key, building it through the session component factory on
 * first request and caching it in a concurrent map. Public callers pass a YPayConfig, which is
 * turned into a BoltConfig with mapped merchant data and environment. Internal callers pass a
 * BaseConfig directly. Both paths meet in getOrCreateSession. Once a key is cached, later calls
 * get that session back even if they pass a different config or dependencies.
 */
package com.yandex.pay.data.session

import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaySession
import com.yandex.pay.PaymentSession
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import com.yandex.pay.asPaySession
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.data.config.BoltConfig
import com.yandex.pay.di.session.SessionComponent
import com.yandex.pay.metrica.SessionEvent
import java.util.concurrent.ConcurrentHashMap

internal class PaymentSessionFacade(
    private val sessionComponentFactory: SessionComponent.Factory,
) {
    /**
     * Entries are only ever added, never removed, so a session lives as long as this facade.
     */
    private val sessions = ConcurrentHashMap<PaymentSessionKey, PaymentSession>()

    fun getSession(
        sessionKey: PaymentSessionKey,
        config: YPayConfig,
        internalSessionDependencies: InternalSessionDependencies? = null,
    ): PaymentSession {
        val boltConfig = config.toBoltConfig()
        return getOrCreateSession(sessionKey, boltConfig, internalSessionDependencies)
    }

    fun getSessionComponent(
        sessionKey: PaymentSessionKey,
        config: BaseConfig,
        internalSessionDependencies: InternalSessionDependencies?,
    ): SessionComponent {
        val paySession = getOrCreateSession(sessionKey, config, internalSessionDependencies)
        // Goes through asPaySession to read the sessionComponent of the session kept for this key.
        return paySession.asPaySession().sessionComponent
    }

    private fun getOrCreateSession(
        sessionKey: PaymentSessionKey,
        config: BaseConfig,
        internalSessionDependencies: InternalSessionDependencies?,
    ): PaymentSession {
        // On a miss, concurrent callers may each build a component and send the creation event
        // before putIfAbsent settles which session is kept.
        return sessions[sessionKey] ?: run {
            // If another caller stored a session first, that session is returned instead.
            val component = sessionComponentFactory.create(sessionKey, config, internalSessionDependencies)
            // Sent once for every component built here, before the session is stored.
            component.metrica.sendEvent(SessionEvent.CreatePaymentSession(false))
            val newSession = PaySession(component)
            sessions.putIfAbsent(sessionKey, newSession) ?: newSession
        }
    }

    private fun YPayConfig.toBoltConfig() = BoltConfig(
        merchantData = merchantData.toMerchantData(),
        environment = environment.toEnvironment(),
    )

    /**
     * Rewraps each public value in its base.api counterpart, and a null url stays null.
     */
    private fun com.yandex.pay.MerchantData.toMerchantData() = MerchantData(
        id = MerchantId(id.value),
        name = MerchantName(name.value),
        url = url?.let { com.yandex.pay.base.api.MerchantUrl(it.value) },
    )

    private fun YPayApiEnvironment.toEnvironment(): Environment {
        // Only SANDBOX maps to SANDBOX and every other value maps to PROD, so this path never
        // yields Environment.DEV.
        return if (this == YPayApiEnvironment.SANDBOX) Environment.SANDBOX else Environment.PROD
    }
}
