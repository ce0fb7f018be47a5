package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class ButtonFieldComposable(field: ScreenContent) : FieldComposable(field) {

    /**
     * Created once per field, so every composition passes the same click lambda.
     */
    private val clickHandler = { handler.handleClick(this) }

    @Composable
    override fun Content() {
        ButtonComposable.Content(clickHandler)
    }
}
