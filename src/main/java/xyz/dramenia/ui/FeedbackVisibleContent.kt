/*
 * Composes content only while LocalVisibilityState's current value is true.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
fun FeedbackVisibleContent(content: @Composable () -> Unit) {
    val isVisible = LocalVisibilityState.current.value

    if (isVisible) {
        content.invoke()
    }
}
