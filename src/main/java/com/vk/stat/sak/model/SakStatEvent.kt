/*
 * Holds a SAK screen and payload as a statistics event that is always marked important, with
 * storage timing set per instance; toString shows all three values.
 */
package com.vk.stat.sak.model

import com.vk.stat.model.StatEvent
import com.vk.stat.sak.scheme.SchemeStatSak.EventProductMain
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

data class SakStatEvent(
    val screen: EventScreen,
    val payload: EventProductMain.Payload,
    override val isStoreImmediately: Boolean
) : StatEvent {
    override val isImportant: Boolean = true
    override fun toString(): String {
        return "SakStatEvent(screen=$screen, event=$payload, storeImmediately=$isStoreImmediately)"
    }
}
