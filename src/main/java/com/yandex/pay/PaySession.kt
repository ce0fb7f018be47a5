/*
 * Public session backed by a SessionComponent. It exposes the component's session config and acts
 * as the redirection config provider by passing both reads and loading through to the component's
 * redirection config.
 */
package com.yandex.pay

import com.yandex.pay.data.redirection.RedirectionConfigProvider
import com.yandex.pay.data.redirection.models.RedirectionConfigData
import com.yandex.pay.di.session.SessionComponent

internal class PaySession(
    val sessionComponent: SessionComponent,
) : PaymentSession, RedirectionConfigProvider {

    override val sessionConfig: SessionConfig = sessionComponent.sessionConfig

    private val redirectionConfig = sessionComponent.redirectionConfig

    override val configData: RedirectionConfigData?
        get() = redirectionConfig.configData

    override suspend fun fetchConfig() {
        redirectionConfig.loadConfig()
    }
}
