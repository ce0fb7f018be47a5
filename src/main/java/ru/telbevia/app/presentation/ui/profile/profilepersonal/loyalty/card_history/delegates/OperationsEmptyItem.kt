/*
 * Declares a data-less item for the operations list with a fixed default id of -1, plus its
 * adapter delegate.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemOperationsEmptyBinding

data class OperationsEmptyItem(
        override val id: Long = -1
) : Diffable<Long> {
    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            // Only OperationsEmptyItem items are claimed. The layout is inflated with no bind step
            // because the item has nothing to show.
            return DelegateBuilder<OperationsEmptyItem, ItemOperationsEmptyBinding>(
                    bindingInflater = ItemOperationsEmptyBinding::inflate,
                    isForViewType = { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is OperationsEmptyItem }
            ).build()
        }
    }
}
