/*
 * Contract for watching an appeal's message list and send events, and for marking some or all
 * messages read as Rx streams.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

import io.reactivex.Completable
import io.reactivex.Observable

interface MessageObserver {

    fun observeMessages(): Observable<List<MessageModel>>

    fun observeEvents(): Observable<MessageEventModel>

    fun markAsRead(ids: List<String>): Completable

    fun markAllAsRead(): Completable
}
