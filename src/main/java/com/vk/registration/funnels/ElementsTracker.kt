/*
 * Contract for recording element interactions, with an optional event for the first one.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType

interface ElementsTracker {

    fun trackInteraction(
        trackingElement: TrackingElement,
        firstInteractionEvent: EventType? = null,
    )
}
