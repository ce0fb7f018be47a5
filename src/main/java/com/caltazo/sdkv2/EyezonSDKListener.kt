/*
 * Callback for an event name and its raw payload text.
 */
package com.caltazo.sdkv2

interface EyezonSDKListener {
    fun onEvent(eventName: String, event: String)
}
