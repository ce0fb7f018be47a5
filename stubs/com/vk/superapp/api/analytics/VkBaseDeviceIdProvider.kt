// Stand-in for com.vk.superapp.api.analytics.VkBaseDeviceIdProvider of VK SuperApp Kit, which no
// registry serves: the base of a vendor's advertising-id provider; init reads the id on the
// executor when the vendor's service has one and keeps it in preferences.
package com.vk.superapp.api.analytics

import android.content.Context
import com.vk.superapp.core.vendor.SuperappDeviceIdProvider
import java.util.concurrent.Executor

abstract class VkBaseDeviceIdProvider : SuperappDeviceIdProvider {

    abstract val cacheKey: String
    abstract val idKey: String

    abstract fun isIdAvailable(context: Context): Boolean

    abstract fun retrieveId(context: Context): String?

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
