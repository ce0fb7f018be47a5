/*
 * Records one provider's OAuth steps in the registration funnel tracker, keyed by the provider
 * screen given at construction.
 */
package com.vk.auth.oauth.strategy

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

internal class RegistrationOAuthDelegate(
    private val oauthEventScreen: SchemeStatSak.EventScreen
) {
    /**
     * Null until startFunnel runs; trackError and trackSuccess called before that report a null
     * current screen.
     */
    private var currentScreen: SchemeStatSak.EventScreen? = null
    fun trackError() {
        RegistrationFunnelsTracker.trackOAuthError(oauthEventScreen, currentScreen)
    }

    fun trackSuccess() {
        RegistrationFunnelsTracker.trackOAuthSuccess(oauthEventScreen, currentScreen)
    }

    fun startFunnel() {
        currentScreen = RegistrationFunnelsTracker.trackScreenOpen(previousScreen = null, from = oauthEventScreen)
    }
}
