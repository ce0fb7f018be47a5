/*
 * Two network targets, PROD and SANDBOX; YPayInventoryConfig.Builder defaults to PROD.
 */
package com.yandex.pay.inventory.api

public enum class YPayNetworkEnvironment {
    PROD, SANDBOX
}
