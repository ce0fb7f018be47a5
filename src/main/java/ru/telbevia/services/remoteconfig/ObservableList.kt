/*
 * Holds a list in a BehaviorSubject seeded with the initial data, so each new subscriber to
 * observable immediately receives the latest list.
 */
package ru.telbevia.services.remoteconfig

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class ObservableList<T>(
    initialData: List<T> = emptyList()
) {
    private val subject = BehaviorSubject.createDefault(initialData)

    val hasValue: Boolean
        get() = subject.hasValue()

    private val snapshot = initialData.toMutableList()
    val observable: Observable<List<T>>
        get() = subject
}
