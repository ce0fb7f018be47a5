/*
 * Relays boolean signals from post to whoever is subscribed to observe at that moment; nothing is
 * buffered or replayed to later subscribers.
 */
package ru.telbevia.app.presentation.utills.backfromthankstracker

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BackFromThanksTracker {
    private val subject = PublishSubject.create<Boolean>()
    fun post(value: Boolean) {
        subject.onNext(value)
    }

    /**
     * hide() keeps callers from casting the stream back to the subject and pushing values
     * themselves.
     */
    fun observe(): Observable<Boolean> = subject.hide()

}
