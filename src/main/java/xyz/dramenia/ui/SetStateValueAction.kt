/*
 * Reusable callback that writes a fixed integer into a state when invoked.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState

internal class SetStateValueAction(
    private val state: MutableState<Int>,
    private val value: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
