// Stand-in for com.vk.registration.funnels.RegistrationFunnel of VK SuperApp Kit's registration
// funnels, which no registry serves: the steps the carried auth screens report; no registration
// funnel runs here (as RegistrationFunnelsTracker says), so nothing is tracked.
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType

/**
 * Every method ignores its arguments and returns Unit at once, so the funnel calls from the auth
 * screens record and send nothing, and no order of calls is needed.
 */
object RegistrationFunnel {

    fun start() = Unit

    fun track(eventType: EventType) = Unit

    fun onLandingOpened() = Unit

    fun onOpenBrowser(screen: EventScreen?) = Unit

    fun onLoginSubmitted() = Unit

    fun onLoginIsPhone() = Unit

    fun onLoginIsNotPhone() = Unit

    fun onLoginWithoutPasswordClicked() = Unit

    fun onPhoneAuthContinued() = Unit

    fun onPasswordLoginSuccess() = Unit

    fun onAskPasswordSuccess() = Unit

    fun onExtendTokenSuccess() = Unit

    fun onExtendSilentTokenAskPassword() = Unit

    fun onExtendSilentTokenCancelled() = Unit

    fun onExtendPartialTokenAskPassword() = Unit

    fun onExtendPartialTokenCancelled() = Unit

    fun onSatLoginSuccess() = Unit

    fun onSatLoginCancelled() = Unit

    fun onSatLoginAskPassword(screen: EventScreen?) = Unit

    fun onEmailLoginAskPassword(screen: EventScreen?) = Unit

    fun onEmailLoginCancelled() = Unit

    fun onMigrationPasswordAskPassword() = Unit

    fun onUnavailableMigrationScreen() = Unit

    fun onExistingProfileLogin() = Unit

    fun onExistingProfileNotMyAccount() = Unit

    fun onExchangeUsersOpened(usersCount: Int) = Unit

    fun onExchangeLoginSignUpClick() = Unit

    fun onConsentScreenShown() = Unit

    fun onConsentScreenHidden() = Unit

    fun onCredentialsLoadStarted() = Unit

    fun onCredentialsLoadFailed() = Unit

    fun onSavedCredentialsUsed() = Unit

    fun onSavedCredentialsRejected() = Unit

    fun onSavingStarted() = Unit

    fun onSavingSucceeded() = Unit

    fun onSavingFailed() = Unit
}
