/*
 * Pushes each Boolean given to emit into a private RxJava PublishSubject, which replays no earlier
 * values to later subscribers.
 */
package ru.telbevia.app.presentation.utills.syncfavoritestracker

import io.reactivex.subjects.PublishSubject

/**
 * Трекинг для отслеживания событий синхронизации избранного.
 */
class SyncFavoritesTracking {
    private val favoritesSubject: PublishSubject<Boolean> = PublishSubject.create()

    fun emit(isFavorite: Boolean) {
        favoritesSubject.onNext(isFavorite)
    }
}
