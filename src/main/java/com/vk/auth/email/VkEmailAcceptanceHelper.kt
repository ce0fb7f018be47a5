/*
 * Decides how the ads-consent checkbox on the email sign-up screen is shown. It combines the
 * backend flags carried by the sign-up-required exception with the consent already held locally,
 * and returns HIDE, ACCEPTED or NOT_ACCEPTED.
 */
package com.vk.auth.email

import com.vk.auth.main.AuthModel
import com.vk.auth.screendata.VkEmailRequiredData
import com.vk.superapp.api.exceptions.AuthExceptions

internal object VkEmailAcceptanceHelper {

    fun resolveAdsAcceptance(
        exception: AuthExceptions.EmailSignUpRequiredException,
        localAcceptance: AuthModel.EmailAdsAcceptance
    ): VkEmailRequiredData.AdsAcceptance {
        val acceptedFromBackend = exception.isAdsAccepted
        // When the backend shows the checkbox, any local state other than UNKNOWN and NOT_ACCEPTED
        // hides it; otherwise the backend flag picks the pre-checked state.
        return if (exception.isAdsAcceptanceShown) {
            when {
                localAcceptance != AuthModel.EmailAdsAcceptance.UNKNOWN &&
                    localAcceptance != AuthModel.EmailAdsAcceptance.NOT_ACCEPTED -> {
                    // User accepted ads in previous steps, so don't show ads checkbox.
                    VkEmailRequiredData.AdsAcceptance.HIDE
                }
                acceptedFromBackend -> {
                    VkEmailRequiredData.AdsAcceptance.ACCEPTED
                }
                else -> {
                    VkEmailRequiredData.AdsAcceptance.NOT_ACCEPTED
                }
            }
        } else {
            // When the backend does not show it, only a local NOT_ACCEPTED keeps a checkbox;
            // UNKNOWN falls to HIDE here, so shown=false, local=UNKNOWN and backend accepted gives
            // HIDE.
            when (localAcceptance) {
                AuthModel.EmailAdsAcceptance.NOT_ACCEPTED -> {
                    if (acceptedFromBackend) {
                        VkEmailRequiredData.AdsAcceptance.ACCEPTED
                    } else {
                        VkEmailRequiredData.AdsAcceptance.NOT_ACCEPTED
                    }
                }
                else -> {
                    VkEmailRequiredData.AdsAcceptance.HIDE
                }
            }
        }
    }

}
