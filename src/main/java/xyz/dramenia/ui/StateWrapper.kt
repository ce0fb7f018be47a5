package xyz.dramenia.ui

import androidx.compose.runtime.MutableState

/**
 * Creates a [StateDelegate] backed by [state] without a change listener.
 */
@Suppress("UNCHECKED_CAST")
fun <T> create(state: MutableState<T>): StateDelegate = StateDelegate(state as MutableState<Any?>, null)

/**
 * Creates a [StateDelegate] backed by [state] that reports changes to [onChange].
 */
@Suppress("UNCHECKED_CAST")
fun <T> createWithCallback(
    state: MutableState<T>,
    onChange: ((T) -> Unit)?
): StateDelegate = StateDelegate(state as MutableState<Any?>, onChange as ((Any?) -> Unit)?)
