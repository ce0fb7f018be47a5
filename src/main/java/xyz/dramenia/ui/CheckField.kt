/*
 * Holds a field whose composable hands back the chosen items through itemsUpdater, which
 * overwrites both result lists, clears the error and notifies the shared field state.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

class CheckField(field: ScreenContent) : FieldComposable(field) {

    private lateinit var fieldListener: ScrollController

    @Composable
    override fun OnComposeContent() {
        // Set on every composition; itemsUpdater reads it, so calling the updater before the first
        // composition throws.
        fieldListener = ComposeLocals.LocalFieldState.current
        CheckField(itemsUpdater)
    }

    val itemsUpdater: (items: List<FieldItem>) -> Unit = { items ->
        result.values.clear()
        result.indexes.clear()
        result.values.addAll(items.map { it.value })
        result.indexes.addAll(items.map { it.index })
        showError(false)
        fieldListener.setState(this)
    }
}
