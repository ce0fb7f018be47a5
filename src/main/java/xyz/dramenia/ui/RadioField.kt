/*
 * A single-choice field where picking an item replaces any earlier result with that item's value
 * and id. It then clears the error and passes itself to the field state holder.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class RadioField(field: ScreenContent) : FieldComposable(field) {
    private lateinit var fieldListener: ScrollController

    private val selectionListener = { item: FieldItem ->
        result.values.clear()
        result.ids.clear()
        if (item.value.isNotEmpty()) {
            result.values.add(item.value)
            result.ids.add(item.id)
        }
        showError(false)
        fieldListener.setState(this)
    }

    @Composable
    override fun OnComposeContent() {
        // The listener is set here during composition, so a selection must not fire before the
        // first compose.
        fieldListener = ComposeLocals.LocalFieldState.current
        RadioGroup(selectionListener)
    }
}
