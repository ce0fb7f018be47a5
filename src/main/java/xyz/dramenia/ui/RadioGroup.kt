package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * Shows a radio field inside VisibleContent, with the chosen option sent to resultCallback.
 */
@Composable
internal fun RadioGroup(resultCallback: (FieldItem) -> Unit) {
    FeedbackVisibleContent {
        CheckboxWidget { with(RadioFieldContent(resultCallback)) { invoke() } }
    }
}
