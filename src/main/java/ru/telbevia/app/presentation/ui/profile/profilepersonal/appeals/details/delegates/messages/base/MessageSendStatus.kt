/*
 * Delivery states of a text message, turned into a status icon when outgoing messages are bound.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base

enum class MessageSendStatus {
    ERROR,
    SUCCESS,
    SENDING
}
