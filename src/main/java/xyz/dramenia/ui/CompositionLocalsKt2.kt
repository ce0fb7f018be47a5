/*
 * Composition local for a mutable Boolean error flag, defaulting to a false state when nothing
 * provides one.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

public val LocalErrorState: ProvidableCompositionLocal<MutableState<Boolean>> =
    compositionLocalOf(defaultFactory = LocalBooleanStateFactory.INSTANCE)
