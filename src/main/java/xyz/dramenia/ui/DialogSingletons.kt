package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * A column stacks these sections top to bottom in this order.
 */
val scrollableColumnContent: @Composable ColumnScope.() -> Unit =
    {
        MainContent()
        FeedbackDialogCopyright()
        PrivacyDialogContent()
    }
