/*
 * Holds the app context, merchant id and network environment, which are assembled through a
 * mutable Builder whose setters must be called before build.
 */
package com.yandex.pay.inventory.api

import android.content.Context
import com.yandex.pay.MerchantId

public data class YPayInventoryConfig(
    val appContext: Context,
    val merchantId: MerchantId,
    val environment: YPayNetworkEnvironment,
) {
    public class Builder {
        private var context: Context? = null
        private var merchantId: MerchantId? = null
        /**
         * Defaults to PROD when setEnvironment is never called.
         */
        private var environment: YPayNetworkEnvironment = YPayNetworkEnvironment.PROD

        /**
         * checkNotNull throws IllegalStateException if the context or merchant id was never set or
         * was set to null. The config stores the application context rather than the context that
         * was passed in.
         */
        public fun build(): YPayInventoryConfig = YPayInventoryConfig(
            appContext = checkNotNull(context).applicationContext,
            merchantId = checkNotNull(merchantId),
            environment = environment
        )

        public fun setAppContext(appContext: Context?) {
            this.context = appContext
        }

        public fun setMerchantId(merchantId: MerchantId?) {
            this.merchantId = merchantId
        }

        public fun setEnvironment(environment: YPayNetworkEnvironment) {
            this.environment = environment
        }
    }
}
