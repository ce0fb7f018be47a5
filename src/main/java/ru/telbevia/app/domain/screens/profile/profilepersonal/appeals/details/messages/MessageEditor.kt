/*
 * Contract for editing a message, reporting completion or failure through a Completable.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

import io.reactivex.Completable

interface MessageEditor {
    fun editMessage(message: MessageModel): Completable
}
