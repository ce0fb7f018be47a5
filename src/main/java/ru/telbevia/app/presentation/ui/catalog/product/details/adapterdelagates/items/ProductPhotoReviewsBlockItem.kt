/*
 * Describes a block of photo reviews and builds the adapter delegate that shows them as a nested
 * horizontal list. A tap on a review reports its position and the photos of every review in the
 * block. The nested adapter and the tap callback are created once per createDelegate call and are
 * captured by the init and bind blocks.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockPhotoReviewsBinding
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.setVisibleOrGone

data class ProductPhotoReviewsBlockItem(
    val productPhotoReviewItems: List<ProductPhotoReviewItem>,
    val showTitle: Boolean,
) : Diffable<Long> {

    /**
     * The layout resource id is used as the id, so every instance of this block has the same id.
     */
    private val layoutId = R.layout.item_kt3_block_photo_reviews.toLong()
    override val id: Long get() = layoutId

    companion object {

        fun createDelegate(
            onClick: (position: Int, photos: List<String>) -> Unit,
        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ProductPhotoReviewsBlockItem, ItemKt3BlockPhotoReviewsBinding>(
                ItemKt3BlockPhotoReviewsBinding::inflate,
            ) { item, _, _ -> item is ProductPhotoReviewsBlockItem }
            builder.stableId { it.id }

            // Replaced in initBinding, once the bound item is available
            var onClickPhotoReview: (ProductPhotoReviewItem) -> Unit = {}

            val adapter = asyncListDifferDelegationAdapter(ProductPhotoReviewItem.delegate { onClickPhotoReview(it) })

            builder.init {
                // indexOf returns the first equal review, so equal duplicates report the first
                // index. A review that is not in the list reports -1.
                onClickPhotoReview = { review ->
                    val index = item.productPhotoReviewItems.indexOf(review)
                    onClick(index, item.productPhotoReviewItems.map { it.photo })
                }
                binding.items.adapter = adapter
                // Added in init rather than bind, so spacing is not stacked again when the holder
                // is rebound.
                binding.items.addItemDecoration(SpaceItemDecoration(context.getDimenPixelSize(R.dimen.dimen_8), SpaceItemDecoration.Orientation.HORIZONTAL))
            }

            builder.bind {
                binding.title.setVisibleOrGone(item.showTitle)
                adapter.submitItems(item.productPhotoReviewItems)
            }

            return builder.build()
        }
    }
}
