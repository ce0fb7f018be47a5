package xyz.dramenia.ui

import androidx.compose.runtime.compositionLocalOf

object FeedbackLocals2 {
    /**
     * Readers with no provider above them each get a new FeedbackStore.
     */
    val LocalFeedbackStore = compositionLocalOf<FeedbackStore> {
        FeedbackStore()
    }
}
