/*
 * Describes a titled product carousel block as a diffable list item and builds the adapter
 * delegate that renders it. Each block hosts its own nested async-diffing adapter of small product
 * items, created once in init and given new products in bind. Click callbacks from nested products
 * are forwarded together with the enclosing block, and getChangePayload marks nested product
 * changes so the outer list can report them as a partial update.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductCollectionBlockBinding
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getDimenPixelSize

data class ProductCollectionBlockItem(
    val type: CollectionType,
    val title: String,
    val products: List<SmallProductItem>? = null,
    val markupId: String? = null,
    val addSource: String? = null
) : Diffable<Long> {

    /**
     * Derived from the collection type alone, e.g. SimilarProducts gives 1, so the outer differ
     * matches blocks by type regardless of title or products.
     */
    private val stableId = type.ordinal.toLong()

    override val id: Long
        get() = stableId

    // A change in any nested product of an equally sized list is reported as SmallItemUpdated
    override fun getChangePayload(other: Diffable<*>): Any? {
        // The nested check needs both lists present and of equal size; otherwise the default
        // payload from Diffable applies.
        return if (other is ProductCollectionBlockItem && products != null && other.products != null &&
            products.size == other.products.size
        ) {
            // Products are paired by position, so a single product whose own payload is non-null
            // is enough to mark the whole block.
            if (products.zip(other.products).any { it.first.getChangePayload(it.second) != null }) {
                ProductCollectionBlockPayload.SmallItemUpdated
            } else {
                super.getChangePayload(other)
            }
        } else {
            super.getChangePayload(other)
        }
    }

    /**
     * Ordinals feed stableId, so reordering these constants changes every block's id.
     */
    enum class CollectionType {
        RelatedProducts, SimilarProducts, BuyWithThisProduct, AllCollection
    }

    companion object {

        fun createDelegate(
            onItemClick: (ProductCollectionBlockItem, SmallProductItem) -> Unit,
            onFavoriteClick: (SmallProductItem) -> Unit,
            onAddToCartClick: (ProductCollectionBlockItem, SmallProductItem) -> Unit,
            onRemoveFromCartClick: (SmallProductItem) -> Unit
        ): AdapterDelegate<Diffable<Long>> = DelegateBuilder<ProductCollectionBlockItem, ItemProductCollectionBlockBinding>(
            ItemProductCollectionBlockBinding::inflate,
        ) { item, _, _ ->
            item is ProductCollectionBlockItem
        }.apply {
            stableId { it.id }
            // The nested adapter and spacing decoration are attached here rather than in bind,
            // since adding the decoration on each bind would stack extra spacing.
            init {
                with(binding) {
                    // The wrapping lambdas read item only when a click occurs, so the callback
                    // receives the block bound at that moment.
                    rvProducts.adapter = asyncListDifferDelegationAdapter(
                        SmallProductItem.createDelegate(
                            { smallProduct -> onItemClick(item, smallProduct) },
                            onFavoriteClick,
                            { smallProduct -> onAddToCartClick(item, smallProduct) },
                            onRemoveFromCartClick,
                        )
                    )
                    rvProducts.addItemDecoration(
                        SpaceItemDecoration(
                            context.getDimenPixelSize(R.dimen.dimen_8),
                            SpaceItemDecoration.Orientation.HORIZONTAL
                        )
                    )
                }
            }
            bind {
                with(binding) {
                    // Missing products are passed on as an empty list.
                    tvTitle.text = item.title
                    ((rvProducts.adapter as AsyncListDifferDelegationAdapter<Diffable<Long>>).w(item.products ?: emptyList()))
                }
            }
        }.build()
    }

}
