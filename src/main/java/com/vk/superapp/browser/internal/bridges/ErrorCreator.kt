/*
 * Contract for turning a client error response into the error event sent back for one event name.
 */
package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.events.EventNames

internal interface ErrorCreator {
    fun getEventName(): EventNames
    fun createErrorEvent(clientError: Responses.ClientError): BaseEvent.Error
}
