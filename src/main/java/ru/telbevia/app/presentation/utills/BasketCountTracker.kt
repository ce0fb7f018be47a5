/*
 * Pushes basket models to the current subscribers of basketSubject, which replays nothing to late
 * subscribers; emit with no argument resends the constructor's model.
 */
package ru.telbevia.app.presentation.utills

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import ru.telbevia.app.domain.global.models.BasketGlobalModel

class BasketCountTracker(private val basketGlobalModel: BasketGlobalModel) {

    val basketSubject: Subject<BasketGlobalModel> = PublishSubject.create()

    fun emit(model: BasketGlobalModel = basketGlobalModel) {
        basketSubject.onNext(model)
    }

}
