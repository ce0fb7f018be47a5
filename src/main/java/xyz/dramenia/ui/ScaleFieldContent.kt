package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * Header, the numbered scale, then error text; the chosen number goes to resultCallback.
 */
@Composable
fun ScaleFieldContent(resultCallback: (Int) -> Unit) {
    headerTextLambda()
    FeedbackScale(resultCallback)
    FeedbackErrorTextField()
}
