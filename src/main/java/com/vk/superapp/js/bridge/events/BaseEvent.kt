/*
 * Marker types for bridge payloads; only responses can take a request id.
 */
package com.vk.superapp.js.bridge.events

interface BaseEvent {

    interface Parameters

    interface Error

    interface Response {
        fun withRequestId(requestId: String): Response
    }

}
