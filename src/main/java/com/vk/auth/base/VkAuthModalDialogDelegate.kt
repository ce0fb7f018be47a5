/*
 * Reports a modal auth dialog's open, dismiss and cancel events to the registration funnel tracker
 * for a single screen. The funnel screen returned when the dialog opens is kept and sent with
 * later events. After a cancel or the first dismiss, no further dismiss is recorded.
 */
package com.vk.auth.base

import com.vk.core.ui.bottomsheet.BaseModalDialogFragment
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

class VkAuthModalDialogDelegate(
    private val eventScreen: EventScreen,
    private val cancellableByButtonsClick: Boolean
) : BaseModalDialogFragment.TrackingEventDelegate {

    /**
     * Cleared after the first dismiss or a recorded cancel, so dismiss is tracked at most once.
     */
    private var shouldTrack = true
    private var funnelScreen: EventScreen? = null

    override fun onShown() {
        // The previous funnel screen is passed in and replaced with the tracker's result on each
        // show.
        funnelScreen = RegistrationFunnelsTracker.trackScreenOpened(funnelScreen, eventScreen, null)
    }

    override fun onDismissed() {
        if (shouldTrack) {
            RegistrationFunnelsTracker.trackScreenDismissed(eventScreen, funnelScreen)
            shouldTrack = false
        }
    }

    fun trackCancel() {
        // Example: with the flag set, a cancel followed by a dismiss records only the cancel.
        // Without it, a cancel records nothing and the later dismiss is recorded.
        if (cancellableByButtonsClick) {
            RegistrationFunnelsTracker.trackScreenCancelled(eventScreen, funnelScreen)
            shouldTrack = false
        }
    }
}
