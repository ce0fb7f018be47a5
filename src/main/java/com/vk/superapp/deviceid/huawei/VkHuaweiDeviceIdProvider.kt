/*
 * Supplies a device id from the HMS AdvertisingIdClient to VkBaseDeviceIdProvider, reporting its
 * availability and the id through the base class hooks.
 */
package com.vk.superapp.deviceid.huawei

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.vk.superapp.api.analytics.VkBaseDeviceIdProvider

internal object VkHuaweiDeviceIdProvider : VkBaseDeviceIdProvider() {
    override fun getProviderName(): String {
        return "oaid"
    }

    override val cacheKey: String = "huaweiDeviceId"
    override val idKey: String = "huaweiDeviceId"

    override fun isIdAvailable(context: Context): Boolean {
        return AdvertisingIdClient.isAdvertisingIdAvailable(context)
    }

    override fun retrieveId(context: Context): String? {
        val adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        // The id may be null, and the nullable return passes it on unchanged.
        return adIdInfo.id
    }
}
