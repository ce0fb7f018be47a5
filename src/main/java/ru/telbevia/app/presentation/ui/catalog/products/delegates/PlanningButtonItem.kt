/*
 * Wraps a Plashka as a list row and builds the adapter delegate that shows its title and passes
 * taps on the row container back with that same Plashka.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPlaningBinding
import ru.telbevia.domain.models.domain.Plashka

data class PlanningButtonItem(
    val plashka: Plashka
) : Diffable<Long> {

    // The layout id doubles as the stable item id
    private val layoutId = R.layout.item_planing.toLong()

    /**
     * Every instance reports the same id, because it comes from the layout resource alone and not
     * from the Plashka.
     */
    override val id: Long
        get() = layoutId

    companion object {

        fun delegate(onButtonClick: (Plashka) -> Unit) =
            DelegateBuilder<PlanningButtonItem, ItemPlaningBinding>(ItemPlaningBinding::inflate) { item, _, _ ->
                item is PlanningButtonItem
            }.apply {
                stableId { it.id }
                bind {
                    binding.servicesTitle.text = item.plashka.title
                    // The listener is set again on each bind, so a reused view reports the item it
                    // was bound to last.
                    binding.container.setOnClickListener {
                        onButtonClick(item.plashka)
                    }
                }
            }.build()
    }
}
