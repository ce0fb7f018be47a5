/*
 * Emits the current wall-clock time in milliseconds to a flow collector about once per second, for
 * as long as the collecting coroutine stays active.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class CartTimerTicker {
    suspend fun FlowCollector<Long>.tick() {
        val delaySec = 1000L
        while (currentCoroutineContext().isActive) {
            emit(System.currentTimeMillis())
            delay(delaySec)
        }
    }
}
