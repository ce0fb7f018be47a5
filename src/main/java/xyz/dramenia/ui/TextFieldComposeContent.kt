/*
 * Composable lambda that shows the visible feedback content for the sample text field.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class TextFieldComposeContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FeedbackVisibleContent(TextFieldSample.content)
    }
}
