/*
 * A reusable callback that sets the given Int state to a fixed value each time it is invoked.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState

internal class SetIntStateAction(
    private val state: MutableState<Int>,
    private val value: Int
) :
    () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
