/*
 * Commands the view model sends for the screen to carry out: restart the app or dial support.
 */
package ru.telbevia.app.presentation.ui.error.connection_error

sealed class ConnectionErrorAction {
    object Refresh : ConnectionErrorAction()
    object Call : ConnectionErrorAction()
}
