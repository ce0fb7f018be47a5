/*
 * Holds the application context, merchant id and network environment that the widgets graph reads.
 * The nested Builder only forwards its three arguments to the constructor, so it yields the same
 * value as calling the constructor directly.
 */
package com.yandex.pay.widgets.info.api.model.config

import android.content.Context
import com.yandex.pay.MerchantId
import com.yandex.pay.inventory.api.YPayNetworkEnvironment

public data class WidgetsConfig(
    val appContext: Context,
    val merchantId: MerchantId,
    val environment: YPayNetworkEnvironment,
) {
    public class Builder {
        fun create(
            appContext: Context,
            merchantId: MerchantId,
            environment: YPayNetworkEnvironment
        ): WidgetsConfig {
            return WidgetsConfig(
                appContext = appContext,
                merchantId = merchantId,
                environment = environment,
            )
        }
    }
}
