/*
 * Column content for a radio field that renders the header, the radio group fed with the item
 * callback, and then the error text, in that order.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class RadioFieldContent(
    private val content: (FieldItem) -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        headerTextLambda()
        FeedbackRadioComponent(content)
        FeedbackErrorTextField()
    }
}
