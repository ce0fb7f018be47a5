/*
 * Nests the privacy checkbox content inside FeedbackVisibleContent and CheckboxWidget, passing
 * resultCallback through unchanged.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

object PrivacyFieldComposables {
    @Composable
    fun PrivacyField(resultCallback: (Boolean) -> Unit) {
        FeedbackVisibleContent {
            CheckboxWidget {
                PrivacyFieldContent(resultCallback)
            }
        }
    }
}
