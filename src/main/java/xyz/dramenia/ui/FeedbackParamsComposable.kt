package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * A numbered scale field (NPS or rating): the chosen number is its one value.
 */
internal class FeedbackParamsComposable(field: ScreenContent) : FieldComposable(field) {
    private lateinit var fieldListener: ScrollController

    private val valueListener: (Any) -> Unit = { value ->
        result.values.clear()
        result.values.add(value.toString())
        showError(false)
        fieldListener.setState(this)
    }

    @Composable
    override fun OnComposeContent() {
        fieldListener = ComposeLocals.LocalFieldState.current
        ScaleFieldCompose(valueListener)
    }
}
