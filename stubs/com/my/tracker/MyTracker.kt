// Stand-in for the MyTracker SDK (com.my.tracker:mytracker-sdk), which no registry serves: keeps the
// custom events it is given, in order, as the SDK queues them for sending.
package com.my.tracker

object MyTracker {

    private val events = mutableListOf<Pair<String, Map<String, String>?>>()

    @JvmStatic
    fun trackEvent(name: String, eventParams: Map<String, String>?) {
        synchronized(events) { events.add(name to eventParams) }
    }
}
