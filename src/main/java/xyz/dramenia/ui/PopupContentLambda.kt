package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * The body of a popup campaign dialog: what its core dialog draws. A composable lambda, since a
 * class cannot implement a composable function type.
 */
internal fun PopupContentLambda(dialog: PopupDialog): @Composable () -> Unit = {
    dialog.renderContent()
}
