/*
 * Shows star rating content inside a checkbox widget and reports the selection through
 * resultCallback.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
fun StarsFieldCompose(resultCallback: (Int) -> Unit) {
    FeedbackVisibleContent {
        CheckboxWidget(itemContent = {
            StarsItemContent(resultCallback)
        })
    }
}
