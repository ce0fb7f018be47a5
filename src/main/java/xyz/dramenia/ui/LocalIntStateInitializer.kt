package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LocalIntStateInitializer : () -> MutableState<Int> {
    /**
     * Default for LocalPageIndex: each call returns a fresh state starting at 0.
     */
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(0)
    }
}
