package xyz.dramenia.ui

import androidx.compose.runtime.Composable

class CheckField(field: ScreenContent) : FieldComposable(field) {

    @Composable
    override fun onComposeContent() {
        CheckField(itemsUpdater)
    }

    /**
     * Values and indexes are refilled together so both lists keep matching length and order.
     */
    val itemsUpdater: (items: List<FieldItem>) -> Unit = { items ->
        fieldItems.values.clear()
        fieldItems.indexes.clear()
        fieldItems.values.addAll(items.map { it.value })
        fieldItems.indexes.addAll(items.map { it.index })
        refresh(false)
        scrollController().setState(this)
    }
}
