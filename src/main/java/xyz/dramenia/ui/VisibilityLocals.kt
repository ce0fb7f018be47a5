package xyz.dramenia.ui

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Falls back to a fresh EmptyCopyrightSource when nothing provides a value.
 */
internal val LocalVisibility = staticCompositionLocalOf<CopyrightSource> { EmptyCopyrightSource() }
