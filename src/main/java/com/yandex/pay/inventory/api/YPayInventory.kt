/*
 * Builds a YPayInventoryConfig by running the caller's lambda on a fresh Builder.
 */
package com.yandex.pay.inventory.api

public object YPayInventory {

    public fun createConfig(configFun: YPayInventoryConfig.Builder.() -> Unit): YPayInventoryConfig {
        return YPayInventoryConfig.Builder().apply(configFun).build()
    }
}
