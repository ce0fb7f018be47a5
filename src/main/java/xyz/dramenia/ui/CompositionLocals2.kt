/*
 * Provides a composition local holding a shared Boolean state; reading it without a provider falls
 * back to the factory below.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf

internal val LocalFlagState: ProvidableCompositionLocal<MutableState<Boolean>> =
    compositionLocalOf(defaultFactory = DefaultTrueStateFactory.Instance)

internal class DefaultTrueStateFactory : Function0<MutableState<Boolean>> {
    // Each invoke builds a new state that starts at true.
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)

    companion object {
        val Instance = DefaultTrueStateFactory()
    }
}
