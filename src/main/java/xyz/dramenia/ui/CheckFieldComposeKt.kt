/*
 * Shows checkbox field content inside the visible-content wrapper, forwarding its item-list
 * callback.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
internal fun CheckField(resultCallback: (List<FieldItem>) -> Unit) {
    FeedbackVisibleContent {
        CheckboxWidget { CheckFieldContent(resultCallback) }
    }
}
