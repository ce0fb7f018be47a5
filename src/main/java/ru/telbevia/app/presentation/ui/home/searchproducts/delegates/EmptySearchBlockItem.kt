/*
 * A marker row with no content for an empty search, plus a factory for its delegate, which
 * inflates the block binding, accepts only EmptySearchBlockItem entries and binds nothing.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemEmptySearchBlockBinding

/**
 * With the default id, all instances share one stable id and compare equal.
 */
data class EmptySearchBlockItem(override val id: Long = 2131558874L) : Diffable<Long> {
    companion object {
        fun delegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<EmptySearchBlockItem, ItemEmptySearchBlockBinding>(
                ItemEmptySearchBlockBinding::inflate,
                { item, _, _ -> item is EmptySearchBlockItem }
            )
            builder.stableId { it.id }
            return builder.build()
        }
    }
}
