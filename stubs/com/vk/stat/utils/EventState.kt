// Stand-in for com.vk.stat.utils.EventState of the VK stat library, which no registry serves: the
// running event and navigation ids that chain a product's events.
package com.vk.stat.utils

open class EventState {
    data class State(val eventId: Int, val navigationId: Int)

    private var state = State(0, 0)

    @Synchronized
    fun nextEventId(): Int = state.eventId + 1

    @Synchronized
    fun prevEventId(): Int = state.eventId

    @Synchronized
    fun prevNavigationId(): Int = state.navigationId

    @Synchronized
    fun updateState(state: State) {
        this.state = state
    }
}
