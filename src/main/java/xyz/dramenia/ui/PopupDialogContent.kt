/*
 * Lets a held dialog be rendered through PopupDialogHost by invoking it.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class PopupDialogContent(
    private val dialog: PopupDialog
) {
    @Composable
    operator fun invoke() {
        PopupDialogHost(PopupContentLambda(dialog))
    }
}
