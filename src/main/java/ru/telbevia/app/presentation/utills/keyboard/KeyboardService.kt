package ru.telbevia.app.presentation.utills.keyboard

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Passes the keyboard open and close events that [KeyboardUtil] detects on to its observers.
 */
class KeyboardService @Inject constructor() : KeyboardUtil.Callback {

    private val events = PublishSubject.create<Event>()

    fun observeEvents(): Observable<Event> = events.hide()

    override fun onKeyboardOpened(keyboardHeight: Int) = events.onNext(Event.KeyboardOpen)

    override fun onKeyboardClosed(keyboardHeight: Int) = events.onNext(Event.KeyboardClose)

    sealed class Event {
        object KeyboardOpen : Event()
        object KeyboardClose : Event()
    }
}
