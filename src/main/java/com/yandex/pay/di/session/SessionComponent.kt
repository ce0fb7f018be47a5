/*
 * Defines the dependency graph for one payment session. Its factory builds the component from a
 * session key, a base config and optional internal session dependencies. The component then
 * supplies the session config, metrics, redirection config, intent factory and events reporter,
 * plus factories for the personalization-token use case and for Chrome tab components.
 */
package com.yandex.pay.di.session

import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PayContractEventsReporter
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.SessionConfig
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.data.redirection.RedirectionConfig
import com.yandex.pay.di.activity.ChromeTabComponent
import com.yandex.pay.domain.usecases.UpgradeAndSavePersonalizationTokenUseCase
import com.yandex.pay.internal.strategy.yandex.utils.IntentFactory

internal interface SessionComponent {
    val sessionConfig: SessionConfig
    val metrica: Metrica
    val redirectionConfig: RedirectionConfig
    val upgradeAndSavePersonalizationTokenUseCaseFactory: UpgradeAndSavePersonalizationTokenUseCase.UseCaseFactory
    val intentFactory: IntentFactory
    val payContractEventsReporter: PayContractEventsReporter
    val chromeTabComponentFactory: ChromeTabComponent.Factory

    interface Factory {
        /**
         * Internal session dependencies may be passed as null.
         */
        fun create(
            sessionKey: PaymentSessionKey,
            config: BaseConfig,
            internalSessionDependencies: InternalSessionDependencies?
        ): SessionComponent
    }
}
