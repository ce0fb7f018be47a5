/*
 * Declares two composition locals whose defaults come from factory objects; with no provider,
 * LocalVisibilityState yields a new state that starts true.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

internal val LocalVisibilityState: ProvidableCompositionLocal<MutableState<Boolean>> =
    compositionLocalOf(defaultFactory = VisibilityStateFactory)

val NonImplementLocal: ProvidableCompositionLocal<RouterHost> = compositionLocalOf(defaultFactory = NonImplementLocalDefault)
