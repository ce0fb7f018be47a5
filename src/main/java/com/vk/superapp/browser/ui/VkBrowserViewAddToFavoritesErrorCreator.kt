/*
 * Supplies error events for the add-to-favorites bridge method: getEventName ties this creator to
 * EventNames.AddToFavorites, and createErrorEvent wraps a given ClientError in
 * AddToFavorites.Error.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.ErrorCreator
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.AddToFavorites
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.events.EventNames

internal class VkBrowserViewAddToFavoritesErrorCreator : ErrorCreator {
    override fun getEventName(): EventNames = EventNames.AddToFavorites

    override fun createErrorEvent(clientError: Responses.ClientError): BaseEvent.Error {
        // The client error is passed through unchanged as the event's payload.
        return AddToFavorites.Error(clientError = clientError)
    }
}
