/*
 * Flinging swipe state; the only state allowed to follow it is Idle.
 */
package com.vk.core.ui.floating_view.swipes.machine

internal object Flinging : State() {
    override val next: Set<State> = setOf(Idle)
}
