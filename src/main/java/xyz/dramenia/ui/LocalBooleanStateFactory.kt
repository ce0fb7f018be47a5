/*
 * Creates new MutableState<Boolean> values starting at false; the shared INSTANCE is
 * LocalErrorState's default factory.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LocalBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)

    companion object {
        val INSTANCE = LocalBooleanStateFactory()
    }
}
