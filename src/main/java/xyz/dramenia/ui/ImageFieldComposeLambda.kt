/*
 * Composable showing FeedbackPositionImage, with an empty lambda, inside FeedbackVisibleContent.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
@Suppress("FunctionNaming")
internal fun ImageFieldCompose() {
    FeedbackVisibleContent { FeedbackPositionImage { } }
}
