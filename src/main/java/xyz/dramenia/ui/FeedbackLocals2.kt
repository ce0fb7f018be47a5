package xyz.dramenia.ui

import androidx.compose.runtime.compositionLocalOf

object FeedbackLocals2 {
    /**
     * Readers with no provider above them each get a new DefaultTheme.
     */
    val LocalFeedbackStore = compositionLocalOf<ThemeSpec> {
        DefaultTheme()
    }
}

val LocalFeedbackStore = FeedbackLocals2.LocalFeedbackStore
