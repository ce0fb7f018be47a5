/*
 * Process-wide holder for the auth library configuration. init stores the config and switches
 * logging, and most properties read through to that config on every access. Reading any of those
 * before init throws, because config is lateinit. Calling init again replaces what they return.
 */
package com.vk.auth.internal

import com.vk.api.sdk.VKHost
import com.vk.auth.credentials.VkCredentialsManager
import com.vk.auth.oauth.vk.VkExternalAuthUrlProvider
import com.vk.auth.validation.VkPhoneValidationManager
import com.vk.superapp.core.utils.VKCLogger

internal object AuthLibBridge {

    private lateinit var config: VkConnectCommonConfig

    val context get() = config.context

    val authActivityClass get() = config.authActivityClass

    val authConfigTransformer get() = config.authConfigTransformer

    val statSender get() = config.statSender

    val clientUiInfo get() = config.clientUiInfo

    val debugRouter get() = config.debugRouter

    val exchangeTokenRepository get() = config.exchangeTokenRepository

    val extraValidationRouter get() = config.extraValidationRouterFactory

    val libverifyControllerProvider get() = config.libverifyControllerProvider

    val usersStore get() = config.usersStore

    val oAuthManager get() = config.oAuthManager

    val okAppKeyProvider get() = config.okAppKeyProvider

    val authModel get() = config.authModel

    val silentTokenExchanger get() = config.silentTokenExchanger

    val trustedHashProvider get() = config.trustedHashProvider

    val authUiManager get() = config.authUiManager

    val configUsersStore get() = config.configUsersStore

    /**
     * The provider runs on first access and its result, null included, is cached. A later init
     * therefore does not change it, and access before init throws.
     */
    val credentialsManager: VkCredentialsManager? by lazy {
        val manager = config.credentialsManagerProvider?.invoke()
        VKCLogger.a("VkCredentialsManager: $manager")
        manager
    }

    val phoneValidationManager = VkPhoneValidationManager()

    val externalAuthUrlProvider = VkExternalAuthUrlProvider()

    fun init(vkConnectCommonConfig: VkConnectCommonConfig) {
        config = vkConnectCommonConfig
        VKCLogger.g( vkConnectCommonConfig.isLoggingEnabled )
    }

    /**
     * These three URLs differ only in their path, and each is built from VKHost.b() every time it
     * is called.
     */
    fun getPrivacyUrl(): String =
        "https://id.${VKHost.b()}/privacy"

    fun getPromoUrl(): String =
        "https://id.${VKHost.b()}/promo"

    fun getTermsUrl(): String =
        "https://id.${VKHost.b()}/terms"

}
