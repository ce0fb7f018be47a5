// Stand-in for com.vk.superapp.SuperappKitConfig of VK SuperApp Kit, which no registry serves.
// Only the builder members the app calls; it keeps what it is given.
package com.vk.superapp

import android.app.Application
import com.vk.auth.main.VkClientUiInfo
import com.vk.auth.main.VkSilentTokenExchanger
import com.vk.superapp.core.SuperappConfig

/**
 * Builder keeps each value set on it, with each setter returning the builder for chaining, and
 * build copies them into the config; values never set stay null, and SSL pinning stays true unless
 * turned off.
 */
class SuperappKitConfig private constructor(
    val application: Application,
    val clientSecret: String?,
    val uiInfo: VkClientUiInfo?,
    val serviceUserAgreement: String?,
    val servicePrivacyPolicy: String?,
    val appInfo: SuperappConfig.AppInfo?,
    val silentTokenExchanger: VkSilentTokenExchanger?,
    val sslPinningEnabled: Boolean
) {
    class Builder(private val application: Application) {
        private var clientSecret: String? = null
        private var uiInfo: VkClientUiInfo? = null
        private var serviceUserAgreement: String? = null
        private var servicePrivacyPolicy: String? = null
        private var appInfo: SuperappConfig.AppInfo? = null
        private var silentTokenExchanger: VkSilentTokenExchanger? = null
        private var sslPinningEnabled = true

        fun setAuthModelData(clientSecret: String) = apply { this.clientSecret = clientSecret }

        fun setAuthUiManagerData(uiInfo: VkClientUiInfo) = apply { this.uiInfo = uiInfo }

        fun setLegalInfoLinks(serviceUserAgreement: String, servicePrivacyPolicy: String) = apply {
            this.serviceUserAgreement = serviceUserAgreement
            this.servicePrivacyPolicy = servicePrivacyPolicy
        }

        fun setApplicationInfo(appInfo: SuperappConfig.AppInfo) = apply { this.appInfo = appInfo }

        fun setSilentTokenExchanger(exchanger: VkSilentTokenExchanger) = apply { this.silentTokenExchanger = exchanger }

        fun sslPinningEnabled(enabled: Boolean) = apply { this.sslPinningEnabled = enabled }

        fun build(): SuperappKitConfig = SuperappKitConfig(
            application,
            clientSecret,
            uiInfo,
            serviceUserAgreement,
            servicePrivacyPolicy,
            appInfo,
            silentTokenExchanger,
            sslPinningEnabled
        )
    }
}
