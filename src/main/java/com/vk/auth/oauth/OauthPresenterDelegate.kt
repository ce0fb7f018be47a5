/*
 * Works out which OAuth services a presenter may offer, once per instance, on first request. Only
 * ESIA can appear, and only when the feature toggle lists it and its library loads.
 */
package com.vk.auth.oauth

import android.content.Context
import com.vk.toggle.anonymous.SakFeatures

class OauthPresenterDelegate(context: Context) {

    init {
        context.applicationContext
    }

    /**
     * Evaluated on first getAvailableServices call; later toggle changes don't affect this
     * instance.
     */
    private val availableServices = lazy {
        ArrayList<VkOAuthService>(2).apply {
            if (isEsiaEnabled) {
                val esiaEnabledByLibs = OAuthLibsInfo.isAvailable(VkOAuthService.ESIA)
                if (esiaEnabledByLibs) {
                    add(VkOAuthService.ESIA)
                }
            }
        }
    }

    fun getAvailableServices(): List<VkOAuthService> {
        return availableServices.value
    }

    companion object {

        private const val esiaFeatureName = "esia"

        private val OauthPresenterDelegate.isEsiaEnabled: Boolean
            get() = isEsiaEnabledByToggle()

        // The toggle value is a comma-separated list of enabled OAuth services
        private fun isEsiaEnabledByToggle(): Boolean {
            val feature = esiaFeatureName
            val toggle = SakFeatures.managerSak.getToggle(SakFeatures.Type.FEATURE_OAUTH_TOGGLE)
            val featureList = toggle?.value?.split(',')?.toSet()
            // A missing or disabled toggle, or a value without "esia" as an exact entry, gives
            // false; entries aren't trimmed, so " esia" won't match.
            return toggle != null && toggle.enable && featureList != null && feature in featureList
        }
    }
}
