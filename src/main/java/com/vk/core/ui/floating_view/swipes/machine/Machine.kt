/*
 * Holds one swipe state, starting at Idle, and moves only to states listed in the current state's
 * next set.
 */
package com.vk.core.ui.floating_view.swipes.machine

internal class Machine {

    private var state: State = Idle

    fun runIfState(testState: State, onPassed: () -> Unit) {
        if (testState == state) {
            onPassed()
        }
    }

    fun transitionTo(
        newState: State,
        onTransformed: () -> Unit = {},
    ): Boolean {
        // Refused moves return false and skip onTransformed.
        return if (newState in state.next) {
            state = newState
            onTransformed()
            true
        } else {
            false
        }
    }

}
