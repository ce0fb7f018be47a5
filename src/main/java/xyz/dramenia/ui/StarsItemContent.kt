package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * Header, the five stars, then error text; the rating goes to resultCallback.
 */
@Composable
fun StarsItemContent(resultCallback: (Int) -> Unit) {
    headerTextLambda()
    StarsComponent(resultCallback)
    FeedbackErrorTextField()
}
