/*
 * Defines a list item that carries only an id, and builds the adapter delegate that claims items
 * of this type, inflates the empty-block binding and uses the item's id as its stable id.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemRecommendBlockEmptyBinding

data class RecommendProductsEmptyItem(
    // Defaults to the layout resource id.
    override val id: Long = R.layout.item_recommend_block_empty.toLong(),
) : Diffable<Long> {

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            // Matching is by type alone; the item provider and position arguments are ignored.
            val builder = DelegateBuilder<RecommendProductsEmptyItem, ItemRecommendBlockEmptyBinding>(ItemRecommendBlockEmptyBinding::inflate) { item: Diffable<*>, _: ItemProvider<*>, _: Int ->
                item is RecommendProductsEmptyItem
            }
            // Instances built with the default id all share one stable id and are equal as data
            // objects.
            builder.stableId { it.id }
            return builder.build()
        }
    }
}
