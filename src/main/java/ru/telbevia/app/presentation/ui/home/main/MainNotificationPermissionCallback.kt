/*
 * Acts as an empty callback for the notification permission result, so calling it does nothing.
 */
package ru.telbevia.app.presentation.ui.home.main

internal object MainNotificationPermissionCallback : () -> Unit {

    override fun invoke() {
        //no impl
    }
}
