/*
 * Reports which OAuth services are usable by probing whether each one's class can be loaded. Both
 * methods share one service-to-class table. Services absent from it count as unavailable.
 */
package com.vk.auth.oauth

internal object OAuthLibsInfo {

    // A service is available when its implementation class is on the classpath
    private val serviceClassNames = mapOf(
        VkOAuthService.MAILRU to "com.vk.oauth.mail.VkMailOAuthHelper",
        VkOAuthService.OK to "com.vk.oauth.ok.VkOkAuthActivity",
        VkOAuthService.ESIA to "com.vk.auth.oauth.esia.VkEsiaOauthManager",
        VkOAuthService.FAKE_VK to "com.vk.auth.self.ui.VkFullscreenSelfLoginView",
        VkOAuthService.SBER to "com.vk.oauth.sber.VkSberOauthManager"
    )

    /**
     * Keeps the table's order; every call probes again, nothing is cached.
     */
    fun getAvailableServices(): List<VkOAuthService> {
        return serviceClassNames
            .filter { runCatching { Class.forName(it.value); true }.getOrDefault(false) }
            .keys
            .toList()
    }

    fun isAvailable(service: VkOAuthService): Boolean {
        val className = serviceClassNames[service] ?: return false
        // runCatching also turns class-loading and initialization errors into false.
        return runCatching { Class.forName(className); true }.getOrDefault(false)
    }
}
