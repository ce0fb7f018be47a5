/*
 * Callable that sets the given Boolean state back to false.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState

internal class ResetStateAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }

}
