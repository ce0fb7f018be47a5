/*
 * Maps the public network environment enum onto the internal widgets one, PROD to PROD and SANDBOX
 * to SANDBOX.
 */
package com.yandex.pay.widgets.info.internal.network

import com.yandex.pay.inventory.api.YPayNetworkEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment

internal class WidgetsEnvironmentConverter {

    fun convert(environment: YPayNetworkEnvironment): NetworkEnvironment {
        // The when has no else branch, so any new enum value must be mapped here before this
        // compiles.
        return when (environment) {
            YPayNetworkEnvironment.PROD -> NetworkEnvironment.PROD
            YPayNetworkEnvironment.SANDBOX -> NetworkEnvironment.SANDBOX
        }
    }
}
