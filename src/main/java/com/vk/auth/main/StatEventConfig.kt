/*
 * Bundles the platform string, event sender and event filter used for statistics events into one
 * value with field-based equality, and offers a shared default instance.
 */
package com.vk.auth.main

import com.vk.auth.internal.DefaultEventFilter
import com.vk.stat.send.EventSender
import com.vk.stat.utils.EventFilter

class StatEventConfig(
    val eventPlatform: String,
    val eventSender: EventSender,
    val eventFilter: EventFilter
) {
    companion object {
        /**
         * Built once when the companion loads, so every read of default returns this same object.
         */
        private val DEFAULT = StatEventConfig("VK", SakEventSender(), DefaultEventFilter())

        val default: StatEventConfig
            get() = DEFAULT
    }

    /**
     * Two configs are equal only when platform, sender and filter are each equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatEventConfig) return false

        if (eventPlatform != other.eventPlatform) return false
        if (eventSender != other.eventSender) return false
        if (eventFilter != other.eventFilter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventPlatform.hashCode()
        result = 31 * result + eventSender.hashCode()
        result = 31 * result + eventFilter.hashCode()
        return result
    }

    override fun toString(): String =
        "StatEventConfig(eventPlatform=$eventPlatform, eventSender=$eventSender, eventFilter=$eventFilter)"
}
