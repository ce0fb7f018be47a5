/*
 * Builds a widgets config from this inventory config and the builder block, then installs the
 * crash handler of the component for that config.
 */
package com.yandex.pay.widgets.info.api

import com.yandex.pay.inventory.api.YPayInventoryConfig
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder

public fun YPayInventoryConfig.configure(configFun: WidgetsConfig.Builder.() -> Unit): YPayInventoryConfig {
    WidgetsConfig.Builder()
        .apply(configFun)
        .create(appContext, merchantId, environment)
        .let { config ->
            WidgetsComponentHolder.getOrCreateComponent(config).crashHandlerInitializer.install()
        }
    // Returns the receiver so calls can be chained.
    return this
}
