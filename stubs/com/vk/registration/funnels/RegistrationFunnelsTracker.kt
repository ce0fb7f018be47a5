// Stand-in for com.vk.registration.funnels.RegistrationFunnelsTracker of VK SuperApp Kit's
// registration funnels, which no registry serves: no registration funnel runs here (as
// RegistrationStatParamsFactory says), so nothing is tracked; an opened screen is the one the
// funnel is on.
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType

object RegistrationFunnelsTracker {

    fun trackScreenOpen(previousScreen: EventScreen?, from: EventScreen): EventScreen = from

    fun trackOAuthError(screen: EventScreen, previousScreen: EventScreen?) = Unit

    fun trackOAuthSuccess(screen: EventScreen, previousScreen: EventScreen?) = Unit

    fun trackEvent(event: EventType) = Unit

    fun trackApiError(code: Int) = Unit

    fun trackScreenOpened(previousScreen: EventScreen?, screen: EventScreen, fields: List<RegistrationFieldItem>?): EventScreen = screen

    fun trackScreenDismissed(screen: EventScreen, funnelScreen: EventScreen?) = Unit

    fun trackScreenCancelled(screen: EventScreen, funnelScreen: EventScreen?) = Unit
}
