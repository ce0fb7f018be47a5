package ru.telbevia.app.data.screens.profile.profilepersonal.appeals.details.messages

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageError

/**
 * A MessageError passes through unchanged, so it is never wrapped twice. Any other Throwable is
 * wrapped as MessageSendError.
 */
internal fun Throwable.toMessageError() = when (this) {
    is MessageError -> this
    else -> MessageError.MessageSendError(this)
}
