/*
 * Shows scale field content inside FeedbackVisibleContent and CheckboxWidget, passing
 * resultCallback through.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
fun ScaleFieldCompose(resultCallback: (Any) -> Unit) {
  FeedbackVisibleContent {
    CheckboxWidget {
      ScaleFieldContent(resultCallback = resultCallback)
    }
  }
}
