/*
 * Collects a screen and an action for a SAK event; createEvent turns them into a SakStatEvent
 * whose storage flag comes from the builder's save state.
 */
package com.vk.stat.sak.model.builders

import com.vk.stat.builder.BaseEventBuilder
import com.vk.stat.sak.model.SakStatEvent
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction

open class SakEventBuilder(important: Boolean = false) : BaseEventBuilder<SakStatEvent>(important) {

    private var screen: EventScreen? = null
    private var action: TypeAction? = null

    open fun setScreenAndAction(screen: EventScreen, action: TypeAction): SakEventBuilder {
        this.screen = screen
        this.action = action
        return this
    }

    override fun createEvent(): SakStatEvent? {
        // If either value was never set, a warning is logged and no event is built, so build()
        // returns null.
        val screen = requireNotNull(screen) ?: return null
        val action = requireNotNull(action) ?: return null

        return SakStatEvent(screen, action, getSaveState())
    }
}
