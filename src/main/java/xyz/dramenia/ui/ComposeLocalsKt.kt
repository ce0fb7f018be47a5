/*
 * Composition local for the style holder, defaulting to a PlaceholderImageState when nothing
 * provides one.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

internal val LocalStyleHolder: ProvidableCompositionLocal<MutableStateHolder> =
    compositionLocalOf { PlaceholderImageState() }
