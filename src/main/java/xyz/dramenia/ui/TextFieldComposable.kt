/*
 * Renders a text field with the shared sample content in the visible wrapper.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class TextFieldComposable(field: ScreenContent) : FieldComposable(field) {
    @Composable
    override fun OnComposeContent() {
        FeedbackVisibleContent(TextFieldSample.content)
    }
}
