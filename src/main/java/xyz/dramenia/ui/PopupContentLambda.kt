package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * The body of a popup campaign dialog: what its core dialog draws.
 */
internal class PopupContentLambda(private val dialog: PopupDialog) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        dialog.renderContent()
    }
}
