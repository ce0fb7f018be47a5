/*
 * Resetting swipe state; like Flinging, it can only return to Idle.
 */
package com.vk.core.ui.floating_view.swipes.machine

internal object Resetting : State() {
    override val next: Set<State> = setOf(Idle)
}
