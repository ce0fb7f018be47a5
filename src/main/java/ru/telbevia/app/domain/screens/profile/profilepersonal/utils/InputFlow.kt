/*
 * Debounces rapid input and hands only settled, changed values to a callback. createInputFlow
 * builds an InputFlow and at once attaches it to the calling scope, which starts the collector.
 * Each emit then launches a coroutine in that same scope to push the value into the shared flow.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

private class InputFlow<T>(
    private val debounceTimeout: Long,
    private val callback: (T) -> Unit
) : Emitter<T> {

    private val sharedFlow = MutableSharedFlow<T>()
    private var scope: CoroutineScope? = null

    override fun emit(value: T) {
        with(scope) {
            if (this == null) {
                // Before attachScope has run, a value is only logged and then dropped.
                Timber.wtf("InputFlow is not launched")
            } else {
                launch { sharedFlow.emit(value) }
            }
        }
    }

    // Starts delivering debounced values to the callback within the receiver scope.
    fun CoroutineScope.attachScope() {
        scope = this
        launch {
            sharedFlow
                .debounce(debounceTimeout)
                .distinctUntilChanged()
                .collectLatest {
                    callback(it)
                }
        }
    }
}

internal fun <T> CoroutineScope.createInputFlow(
    debounceTimeout: Long,
    callback: (T) -> Unit
): Emitter<T> = InputFlow(debounceTimeout, callback).apply { this@createInputFlow.attachScope() }

/**
 * The debounce window is 250 milliseconds.
 */
internal fun <T> CoroutineScope.createDefaultInputFlow(
    callback: (T) -> Unit
): Emitter<T> = createInputFlow(250L, callback)
