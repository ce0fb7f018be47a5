/*
 * Deeplink events: an app version check, or an error wrapping a Throwable.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

sealed class DeeplinkEventType {
    object CheckAppVersion : DeeplinkEventType()
    class Error(val error: Throwable) : DeeplinkEventType()
}
