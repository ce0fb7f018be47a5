/*
 * Predicate that matches list items that are ProductCollectionBlockItems of one collection type.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem

class IsSameCollectionBlock(
    private val collectionType: ProductCollectionBlockItem.CollectionType
) : Function1<Diffable<*>, Boolean> {

    override fun invoke(product: Diffable<*>): Boolean {
        // Any other Diffable casts to null, and null never equals the non-null type, so the result
        // is false.
        return (product as? ProductCollectionBlockItem)?.type == collectionType
    }
}
