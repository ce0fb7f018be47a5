/*
 * Hot relay of favorites clicks to subscribers, who see only events sent after they subscribe.
 */
package ru.telbevia.app.presentation.utills.favoritesclicktracking

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FavoritesClickTracking constructor() {

    private val clicks = PublishSubject.create<FavoritesClick>()

    fun track(t: FavoritesClick) {
        clicks.onNext(t)
    }

    fun getClicks(): Observable<FavoritesClick> {
        // No scheduler is applied, so events arrive on the thread that called track.
        return clicks
    }

}
