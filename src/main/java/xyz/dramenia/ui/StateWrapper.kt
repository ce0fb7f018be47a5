package xyz.dramenia.ui

import androidx.compose.runtime.MutableState

/**
 * Creates a [StateDelegate] backed by [state] without a change listener.
 */
fun <T> create(state: MutableState<T>): StateDelegate<T> = StateDelegate(state, null)

/**
 * Creates a [StateDelegate] backed by [state] that reports changes to [onChange].
 */
fun <T> createWithCallback(
    state: MutableState<T>,
    onChange: StateChangeListener<T>?
): StateDelegate<T> = StateDelegate(state, onChange)
