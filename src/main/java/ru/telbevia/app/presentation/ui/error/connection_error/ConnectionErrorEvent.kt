/*
 * Screen inputs sent to the view model, which turns them into analytics calls and actions.
 */
package ru.telbevia.app.presentation.ui.error.connection_error

sealed class ConnectionErrorEvent {
    object ScreenCreated : ConnectionErrorEvent()
    object OnRefreshClicked : ConnectionErrorEvent()
    object OnCallClicked : ConnectionErrorEvent()
}
