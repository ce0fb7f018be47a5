/*
 * Defines the static composition local that supplies scale state, falling back to a new
 * ScaleStateHolder, plus a top-level alias for it.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ScaleLocals {
    val LocalScaleState: ProvidableCompositionLocal<ScreenContent> =
        staticCompositionLocalOf { ScaleStateHolder() }
}

val LocalScaleState = ScaleLocals.LocalScaleState
