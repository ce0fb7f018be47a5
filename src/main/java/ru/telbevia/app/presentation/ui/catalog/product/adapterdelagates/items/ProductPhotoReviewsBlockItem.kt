/*
 * Defines a product-page list entry holding a horizontal strip of photo reviews, and builds the
 * delegate that renders it. Each view holder gets its own nested adapter, and taps inside it reach
 * the outer onClick with the tapped index, the nested RecyclerView and every photo in the block.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPhotoReviewsBlockBinding
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getDimenPixelSize

data class ProductPhotoReviewsBlockItem(
    val productPhotoReviewItems: List<ProductPhotoReviewItem>
) : Diffable<Long> {

    companion object {
        fun delegate(
            onClick: (position: Int, view: RecyclerView, productPhotos: List<String>) -> Unit
        ): AdapterDelegate<Diffable<Long>> = DelegateBuilder<ProductPhotoReviewsBlockItem, ItemPhotoReviewsBlockBinding>(
            ItemPhotoReviewsBlockBinding::inflate,
            { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ProductPhotoReviewsBlockItem }
        ).apply {
            stableId { it.id }

            // Replaced in init, once the bound item is available
            var onItemClick = { _: ProductPhotoReviewItem -> }
            // The lambda reads the local onItemClick when it is called, so the reassignment in
            // init takes effect for every tap.
            val photoReviewAdapter = asyncListDifferDelegationAdapter(ProductPhotoReviewItem.createDelegate { onItemClick(it) })

            init {
                // indexOf uses equals, so duplicates resolve to the first match, and a review
                // missing from the current item gives -1.
                onItemClick = { photoReviewItem: ProductPhotoReviewItem ->
                    val position = item.productPhotoReviewItems.indexOf(photoReviewItem)
                    val reviews = item.productPhotoReviewItems.map { it.photo }
                    onClick.invoke(position, binding.rvItems, reviews)
                }
                // This runs once per holder, so the adapter and spacing decoration are not stacked
                // again on rebind.
                with(binding.rvItems) {
                    adapter = photoReviewAdapter
                    addItemDecoration(
                        SpaceItemDecoration(
                            this@init.context.getDimenPixelSize(R.dimen.dimen_8),
                            SpaceItemDecoration.Orientation.HORIZONTAL
                        )
                    )
                }
            }

            bind {
                photoReviewAdapter.w(item.productPhotoReviewItems)
            }
        }.build()
    }

    /**
     * The id comes from the layout resource, so every block shares one stable id.
     */
    override val id: Long = R.layout.item_photo_reviews_block.toLong()

    override fun toString(): String {
        return "ProductPhotoReviewsBlockItem(productPhotoReviewItems=$productPhotoReviewItems)"
    }
}
