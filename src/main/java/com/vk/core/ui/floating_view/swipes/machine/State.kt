package com.vk.core.ui.floating_view.swipes.machine

/**
 * A state of the swipe machine and the states it may pass to.
 */
internal abstract class State {
    abstract val next: Set<State>
}
