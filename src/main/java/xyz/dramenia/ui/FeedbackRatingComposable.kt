/*
 * Holds a stars field's answer in result and reports each rating change to the page's
 * ScrollController.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * A stars field: the rating, 1 to 5, is its one value.
 */
internal class FeedbackRatingComposable(field: ScreenContent) : FieldComposable(field) {
    private lateinit var fieldListener: ScrollController

    /**
     * A new rating replaces any earlier value and hides the warning before the controller is told,
     * so the controller sees the updated field.
     */
    private val ratingListener: (Int) -> Unit = { rating ->
        result.values.clear()
        result.values.add(rating.toString())
        showError(false)
        fieldListener.setState(this)
    }

    @Composable
    override fun OnComposeContent() {
        // This is set on every composition, before any rating tap can call ratingListener.
        fieldListener = ComposeLocals.LocalFieldState.current
        StarsFieldCompose(ratingListener)
    }
}
