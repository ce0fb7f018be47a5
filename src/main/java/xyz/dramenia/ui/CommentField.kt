/*
 * Feeds text typed into a composed comment field back into the field's result values and reports
 * the field to the shared field state.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class CommentField(field: ScreenContent) : FieldComposable(field) {
    private lateinit var fieldListener: ScrollController

    @Composable
    override fun OnComposeContent() {
        // Assigned during composition and read by the change handler, so composition must run
        // before any text change arrives.
        fieldListener = ComposeLocals.LocalFieldState.current
        CommentFieldCompose(valueChangeHandler)
    }

    private val valueChangeHandler: (String) -> Unit = { value ->
        with(result) {
            values.clear()
            if (value.isNotEmpty()) values += value
        }
        showError(false)
        fieldListener.setState(this)
    }
}
