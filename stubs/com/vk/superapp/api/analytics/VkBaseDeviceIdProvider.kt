// Stand-in for com.vk.superapp.api.analytics.VkBaseDeviceIdProvider of VK SuperApp Kit, which no
// registry serves: the base of a vendor's advertising-id provider; init reads the id on the
// executor when the vendor's service has one and keeps it in preferences.
package com.vk.superapp.api.analytics

import android.content.Context
import com.vk.superapp.core.vendor.SuperappDeviceIdProvider
import java.util.concurrent.Executor

abstract class VkBaseDeviceIdProvider : SuperappDeviceIdProvider {

    // The carried providers name their keys and calls in two ways (cacheKey, idKey, isIdAvailable,
    // retrieveId and their name; or storageKey, legacyKey, isServiceAvailable, fetchAdvertisingId
    // and idType): each provider overrides one set, and the other set reads it.
    open val cacheKey: String get() = storageKey
    open val idKey: String get() = legacyKey
    open val storageKey: String get() = cacheKey
    open val legacyKey: String get() = idKey
    open val idType: String get() = getProviderName()

    override fun getProviderName(): String = idType

    open fun isIdAvailable(context: Context): Boolean = isServiceAvailable(context)

    open fun isServiceAvailable(context: Context): Boolean = isIdAvailable(context)

    open fun retrieveId(context: Context): String? = fetchAdvertisingId(context)

    open fun fetchAdvertisingId(context: Context): String? = retrieveId(context)

    @Volatile
    private var deviceId: String? = null

    override fun init(context: Context, executor: Executor) {
        val prefs = context.getSharedPreferences(cacheKey, Context.MODE_PRIVATE)
        deviceId = prefs.getString(idKey, null)
        executor.execute {
            val id = runCatching { if (isIdAvailable(context)) retrieveId(context) else null }.getOrNull()
            if (id != null) {
                deviceId = id
                prefs.edit().putString(idKey, id).apply()
            }
        }
    }

    override fun getDeviceId(): String? = deviceId
}
