/*
 * Contract for deleting or resending a single message by its id, each reported as a Completable.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

import io.reactivex.Completable

interface MessageProcessor {

    fun deleteMessage(id: String): Completable

    fun resendMessage(id: String): Completable
}
