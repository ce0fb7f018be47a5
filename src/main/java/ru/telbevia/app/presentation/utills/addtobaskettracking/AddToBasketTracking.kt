/*
 * Relays add-to-basket clicks from any caller to subscribers through one hot subject. A subscriber
 * sees only clicks tracked after it subscribes.
 */
package ru.telbevia.app.presentation.utills.addtobaskettracking

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class AddToBasketTracking constructor(
        private val schedulersProvider: SchedulersProvider,
) {

    private val addToBasketTracker = PublishSubject.create<AddToBasketClick>()

    fun track(t: AddToBasketClick) {
        addToBasketTracker.onNext(t)
    }

    fun observeClicks(): Observable<AddToBasketClick> {
        // Each call returns a new stream that delivers events on the main scheduler, whatever
        // thread called track.
        return addToBasketTracker.observeOn(schedulersProvider.getMainScheduler())
    }
}
