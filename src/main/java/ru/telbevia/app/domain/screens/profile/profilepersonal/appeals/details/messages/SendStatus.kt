/*
 * Send state: Fail carrying a MessageError, Ok, or Sending.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

sealed class SendStatus {

    data class Fail(val error: MessageError) : SendStatus()

    object Ok : SendStatus()

    object Sending : SendStatus()
}
