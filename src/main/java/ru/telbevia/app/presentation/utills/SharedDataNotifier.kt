/*
 * Exposes a MutableSharedFlow as a read-only SharedFlow, so only this class can emit.
 */
package ru.telbevia.app.presentation.utills

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SharedDataNotifier<T> {

    /**
     * Has no replay or buffer, so emit suspends until every current collector takes the value, and
     * values emitted with no collectors are lost.
     */
    private val _flow = MutableSharedFlow<T>()

    val flow: SharedFlow<T> = _flow

    suspend fun emit(data: T) {
        _flow.emit(data)
    }
}
