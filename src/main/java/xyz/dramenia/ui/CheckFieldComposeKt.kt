package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * Shows a checkbox inside VisibleContent, with its answers sent to resultCallback.
 */
@Composable
internal fun CheckField(resultCallback: AnswerCallback) {
    VisibleContent {
        CheckboxWidget.Content(content = CheckFieldContent(resultCallback))
    }
}
