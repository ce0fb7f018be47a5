/*
 * Builds and caches one silent-auth info provider per OAuth service, and gives every caller a new
 * one-time-cache wrapper around the cached provider. Factories are set up once, when the object
 * initializes. A factory is set up only for services that are both supported here and whose
 * library loads. MAILRU is the only possible entry.
 */
package com.vk.auth.oauth

import android.content.Context
import com.vk.silentauth.client.CachedSilentAuthInfoProvider
import com.vk.silentauth.client.SilentAuthInfoProvider
import com.vk.silentauth.client.VkOneTimeCacheSilentAuthInfoProvider
import com.vk.superapp.core.utils.VKCLogger

internal object OAuthSilentInfoProviderFactory {

    private val providerCache = HashMap<VkOAuthService, SilentAuthInfoProvider>(1)
    private val supportedServices = setOf(VkOAuthService.MAILRU)
    /**
     * Must stay below supportedServices: initializers run in order, and createProviderFactories
     * reads that set.
     */
    private val providerFactories = createProviderFactories()

    private fun createProviderFactories(): LinkedHashMap<VkOAuthService, (Context) -> SilentAuthInfoProvider?> {
        return LinkedHashMap<VkOAuthService, (Context) -> SilentAuthInfoProvider?>().apply {
            supportedServices
                .filter { OAuthLibsInfo.isAvailable(it) }
                .forEach {
                    when (it) {
                        VkOAuthService.MAILRU -> {
                            // The cached provider keeps the application context, not the context
                            // the first caller passed.
                            put(VkOAuthService.MAILRU) { context -> MailRuAuthInfoProvider(context.applicationContext) }
                        }
                        else -> {
                            VKCLogger.logDebug("Unknown provider $it")
                        }
                    }
                }
        }
    }

    fun getProvider(vkOAuthService: VkOAuthService, context: Context): CachedSilentAuthInfoProvider? {
        if (providerCache.containsKey(vkOAuthService).not()) {
            val providerFactory = providerFactories[vkOAuthService] ?: return null
            // A null from the factory caches nothing and returns null, so the next call tries
            // again.
            providerCache[vkOAuthService] = providerFactory.invoke(context) ?: return null
        }

        // Every call gets a fresh wrapper over the same cached provider.
        return VkOneTimeCacheSilentAuthInfoProvider(providerCache.getValue(vkOAuthService))
    }
}
