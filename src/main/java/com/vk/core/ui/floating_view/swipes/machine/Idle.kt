/*
 * Idle swipe state, where Machine starts; only Dragging may follow it.
 */
package com.vk.core.ui.floating_view.swipes.machine

internal object Idle : State() {
    override val next: Set<State> = setOf(Dragging)
}
