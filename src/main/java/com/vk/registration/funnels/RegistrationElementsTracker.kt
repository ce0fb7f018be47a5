/*
 * Keeps, for each tracking element, the times of its first and latest interaction in one
 * process-wide map. These times are read back as text when registration fields are reported. Times
 * come from Stat.timeProvider, and clear() wipes every entry.
 */
package com.vk.registration.funnels

import com.vk.stat.Stat
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType
import com.vk.stat.time.TimeProvider
import java.io.Serializable
import java.util.HashMap

object RegistrationElementsTracker : ElementsTracker {
    private val interactionTimes = HashMap<TrackingElement, InteractionTime>()
    private val timeProvider: TimeProvider = Stat.timeProvider

    override fun trackInteraction(trackingElement: TrackingElement, firstInteractionEvent: EventType?) {
        val currentTime = interactionTimes[trackingElement]
        val firstInteraction = currentTime == null
        val nowMs = timeProvider.now()
        // The first call stores firstTime = lastTime = now; later calls only move lastTime. For
        // example, calls at 100 and 250 give (100, 250).
        val time = currentTime
            ?.copy(lastTime = nowMs) ?: InteractionTime(firstTime = nowMs, lastTime = nowMs)
        interactionTimes[trackingElement] = time
        // The event fires once per element until clear() empties the map.
        if (firstInteraction && firstInteractionEvent != null) {
            RegistrationFunnelsTracker.trackEvent(firstInteractionEvent)
        }
    }

    /**
     * An element that was never seen gives "0" here and in getLastTimeText.
     */
    fun getFirstTimeText(element: TrackingElement): String {
        return (interactionTimes[element] ?: InteractionTime()).firstTime.toString()
    }

    fun getLastTimeText(element: TrackingElement): String {
        return (interactionTimes[element] ?: InteractionTime()).lastTime.toString()
    }

    fun clear() {
        interactionTimes.clear()
    }

    data class InteractionTime(
        val firstTime: Long = 0,
        val lastTime: Long = 0,
    ) : Serializable
}
