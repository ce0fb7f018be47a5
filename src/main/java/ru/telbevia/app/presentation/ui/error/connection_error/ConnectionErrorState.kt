/*
 * Holds the screen's phone number; getDefault returns one shared default instance.
 */
package ru.telbevia.app.presentation.ui.error.connection_error

data class ConnectionErrorState(val phoneNumber: String) {
    companion object {
        private val defaultState = ConnectionErrorState(phoneNumber = "+70000000000")

        fun getDefault(): ConnectionErrorState = defaultState
    }
}
