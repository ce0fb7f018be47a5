package ru.telbevia.app.presentation.utills.applifecycletracker

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Reports the whole app coming to the foreground (ON_START) and leaving it (ON_CLOSE). App
 * registers it with the process lifecycle.
 */
class AppLifecycleTracker : DefaultLifecycleObserver {

    enum class LifecycleEvent {
        ON_START,
        ON_CLOSE
    }

    private val eventsSubject: PublishSubject<LifecycleEvent> = PublishSubject.create()

    fun events(): Observable<LifecycleEvent> = eventsSubject.hide()

    override fun onStart(owner: LifecycleOwner) {
        eventsSubject.onNext(LifecycleEvent.ON_START)
    }

    override fun onStop(owner: LifecycleOwner) {
        eventsSubject.onNext(LifecycleEvent.ON_CLOSE)
    }
}
