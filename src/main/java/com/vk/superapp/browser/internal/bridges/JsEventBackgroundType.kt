/*
 * Maps JS bridge events to how much work each may do while the app is in the background; four
 * events are listed explicitly.
 */
package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.js.bridge.events.EventNames

internal object JsEventBackgroundType {

    private val workByEvent = hashMapOf<EventNames, BackgroundWork>().apply {
        put(EventNames.AddToCommunity, BackgroundWork.FORBIDDEN)
        put(EventNames.AddToFavorites, BackgroundWork.PARTIALLY_ALLOWED)
        put(EventNames.AddToHomeScreen, BackgroundWork.ALLOWED)
        put(EventNames.AllowMessagesFromGroup, BackgroundWork.PARTIALLY_ALLOWED)
    }

    fun getBackgroundWork(event: EventNames): BackgroundWork {
        // Unlisted events fall back to ALLOWED, so a new event is unrestricted unless it is added
        // to the map above.
        return workByEvent[event] ?: BackgroundWork.ALLOWED
    }
}
