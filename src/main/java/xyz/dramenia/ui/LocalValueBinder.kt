package xyz.dramenia.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The dialogs' shared state, where an input registers its text and callback under the field's
 * title so that a rebuilt dialog gets the text back. Without a provider, readers get a fresh one.
 */
val LocalValueBinder: ProvidableCompositionLocal<SharedState> = staticCompositionLocalOf { SharedState() }
