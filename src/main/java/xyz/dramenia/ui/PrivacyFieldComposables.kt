package xyz.dramenia.ui

import androidx.compose.runtime.Composable

object PrivacyFieldComposables {
    @Composable
    fun PrivacyField(resultCallback: (PrivacyResult7?) -> Unit) {
        VisibleContent {
            PrivacySurface {
                PrivacyFieldContent(resultCallback)
            }
        }
    }
}
