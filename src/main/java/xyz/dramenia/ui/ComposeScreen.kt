/*
 * Declares a screen contract that hosts Compose content inside an Android View, exposes its state
 * and theme, and takes dismiss, confirm and back callbacks.
 */
package xyz.dramenia.ui

import android.view.View
import androidx.compose.runtime.Composable

interface ComposeScreen {
    val state: MutableStateHolder

    val theme: ViewSettings

    /**
     * Returns a View that holds the given composable.
     */
    fun createComposeView(content: @Composable () -> Unit): View

    fun setAlpha(alpha: Int)

    fun setContent(content: (isAfterHidden: Boolean) -> Unit)

    fun onDismiss(callback: () -> Unit)

    fun onConfirm(callback: () -> Unit)

    fun onBack(callback: () -> Unit)

    /**
     * Draws the content into the current composition.
     */
    @Composable
    fun renderContent()
}
