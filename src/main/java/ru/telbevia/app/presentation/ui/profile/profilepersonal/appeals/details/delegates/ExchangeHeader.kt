/*
 * Declares the exchange-section header row of the appeal details list, holding only an id; its
 * delegate inflates ItemAppealExchangeTitleBinding and has no init or bind step, so nothing in the
 * view changes per item.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemAppealExchangeTitleBinding

data class ExchangeHeader(override val id: Long) : Diffable<Long> {

    companion object {

        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ExchangeHeader, ItemAppealExchangeTitleBinding>(
                ItemAppealExchangeTitleBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ExchangeHeader }
            // Stable ids come from id, the item's only field.
            builder.stableId { it.id }
            return builder.build()
        }
    }
}
