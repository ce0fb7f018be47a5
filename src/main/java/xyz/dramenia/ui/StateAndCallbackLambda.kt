/*
 * Passing Unit returns the state's value; any other argument is stored, passed to the callback,
 * and Unit returned.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState

class StateAndCallbackLambda(
    private val state: MutableState<Any>,
    private val callback: (Any) -> Unit
) : (Any) -> Any {
    override fun invoke(it: Any) = when (it) {
        is Unit -> state.value
        else -> {
            state.value = it
            callback(it)
        }
    }
}
