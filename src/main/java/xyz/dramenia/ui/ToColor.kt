package xyz.dramenia.ui

import androidx.compose.ui.graphics.Color

/**
 * The theme colour as a Compose colour.
 */
internal fun IntValueSource.toColor(): Color = Color(intValue)
