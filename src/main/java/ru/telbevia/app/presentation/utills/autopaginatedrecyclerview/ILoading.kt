package ru.telbevia.app.presentation.utills.autopaginatedrecyclerview

import io.reactivex.Observable

/**
 * Loads one page; the Observable emits the page's items as a List.
 */
interface ILoading<T> {
    fun load(offsetAndLimit: OffsetAndLimit): Observable<*>
}
