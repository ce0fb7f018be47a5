package com.vk.superapp.core.vendor

/**
 * Configuration of the vendor device id providers used by the SDK.
 */
data class SuperappVendorConfig(
        val deviceIdProviders: List<SuperappDeviceIdProvider> = emptyList()
)
