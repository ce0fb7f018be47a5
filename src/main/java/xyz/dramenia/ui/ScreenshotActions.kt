package xyz.dramenia.ui

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The actions of the screenshot take dialog's screen: take the screenshot, cancel, report where
 * the take button is laid out, and shrink the dialog to its button.
 */
internal class ScreenshotActions(
    val take: () -> Unit,
    val cancel: () -> Unit,
    val onLayout: (LayoutCoordinates) -> Unit,
    val share: () -> Unit
)
