// Stand-in for com.vk.stat.Stat of the VK stat library, which no registry serves: the entry point
// that queues analytics events. No stat service is set up here, so the events are only kept in
// memory, in the order they are sent; nothing leaves the device.
package com.vk.stat

import com.vk.stat.model.StatEvent
import com.vk.stat.time.TimeProvider
import java.util.concurrent.CopyOnWriteArrayList

object Stat {
    private val events = CopyOnWriteArrayList<StatEvent>()

    /** The device's clock. */
    val timeProvider: TimeProvider = object : TimeProvider {
        override fun now(): Long = System.currentTimeMillis()
    }

    @JvmStatic
    fun sendEvent(event: StatEvent, important: Boolean, saveState: Boolean, delayedTimestamp: Long?) {
        events.add(event)
    }
}
