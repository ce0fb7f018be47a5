/*
 * Shows the field as a button column; clicking passes this composable to the current field state.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal class ButtonFieldComposable(field: ScreenContent) : FieldComposable(field) {

    private lateinit var fieldListener: ScrollController

    private val clickHandler = { fieldListener.setState(this) }

    @Composable
    override fun OnComposeContent() {
        // Set during composition, so clickHandler must not run before the first composition.
        fieldListener = ComposeLocals.LocalFieldState.current
        Column(content = FeedbackButtonColumnContent(clickHandler))
    }
}
