/*
 * Acts as an event bus: emit pushes any object to current subscribers, and observeEvents hands
 * each subscriber only the events that match a given class.
 */
package ru.telbevia.app.presentation.utills.downloadfileprogress

import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LoadProgressTracking {
    private val subject = PublishSubject.create<Any>()

    /**
     * isInstance lets subclasses and interface implementations through too; the stream stays typed
     * as Any, so subscribers must cast the items themselves.
     */
    fun observeEvents(eventClass: Class<*>): Observable<Any> {
        return subject.filter{
            Log.e("LoadProgressTracking", "filter")
            eventClass.isInstance(it)
        }.map{
            Log.e("LoadProgressTracking", "filter")
            return@map it
        }
    }

    fun emit(event: Any) {
        subject.onNext(event)
    }
}
