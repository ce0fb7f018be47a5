/*
 * Dragging swipe state: a drag may continue, reset or fling from here.
 */
package com.vk.core.ui.floating_view.swipes.machine

internal object Dragging : State() {
    override val next: Set<State> = setOf(Resetting, Flinging, Dragging)
}
