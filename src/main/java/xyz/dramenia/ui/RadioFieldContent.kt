package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class RadioFieldContent(
    private val content: Function1<*, *>
) {
    /**
     * Header, radio options, then error text, stacked in this column order.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        FieldHeader()
        FeedbackRadioComponent(content)
        FeedbackErrorTextField()
    }
}
