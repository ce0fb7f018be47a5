/*
 * Maps the public badge environment onto the shared network environment, one value to one; the
 * when has no else branch, so an unmapped BadgesEnvironment value stops compilation here.
 */
package com.yandex.pay.widgets.badge.internal.network.api.environment

import com.yandex.pay.widgets.badge.api.model.config.BadgesEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment

/**
 * Конвертер окружения бэйджей в сетевое окружение.
 */
internal class BadgesEnvironmentConverter {

    fun toNetworkEnvironment(environment: BadgesEnvironment): NetworkEnvironment {
        return when(environment) {
            BadgesEnvironment.PROD -> NetworkEnvironment.PROD
            BadgesEnvironment.SANDBOX -> NetworkEnvironment.SANDBOX
        }
    }
}
