/*
 * Models and renders a titled horizontal row of small product cards on the product details screen.
 * The item's id comes from its collection type, and its change payload tells the outer list when
 * only nested cards changed. The delegate creates the nested adapter and spacing once per view
 * holder. Each bind then switches between shimmer and content, submits the products and styles the
 * PersonalCrossPair block.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockCollectionBinding
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.RetailRocketType

data class ProductCollectionBlockItem(
    val type: CollectionType,
    val blockName: String,
    val title: String,
    val products: List<SmallProductItem>? = null,
    val markupId: String? = null,
    val addSource: String? = null,
    val isShimmerVisible: Boolean = false,
    val retailRocketType: RetailRocketType? = null
) : Diffable<Long> {
    enum class CollectionType { AppropriateProducts, SimilarProducts, BuyWithThisProduct, AllCollection, PersonalCrossPair }

    /**
     * The id is the enum ordinal, so two blocks of the same CollectionType share an id. For
     * example, SimilarProducts always gets 1, and reordering the enum changes every id.
     */
    override val id: Long = type.ordinal.toLong()

    // Signals a partial update when any nested product of an equally sized list has changed
    override fun getChangePayload(other: Diffable<*>): Any? =
        if (other is ProductCollectionBlockItem && products != null && other.products != null
            && products.size == other.products.size && isShimmerVisible == other.isShimmerVisible) {
            // Compares cards position by position, so one changed card marks the whole block
            // SmallItemUpdated.
            if (products.zip(other.products).any { it.first.getChangePayload(it.second) != null }) {
                ProductCollectionBlockPayload.SmallItemUpdated
            } else {
                super.getChangePayload(other)
            }
        } else {
            // A null list, a size mismatch or a shimmer change falls back to the base payload.
            super.getChangePayload(other)
        }

    companion object {
        fun createDelegate(
            onItemClick: (ProductCollectionBlockItem, SmallProductItem) -> Unit,
            onFavoriteClick: (ProductCollectionBlockItem, SmallProductItem) -> Unit,
            onAddToCartClick: (ProductCollectionBlockItem, SmallProductItem) -> Unit,
            onRemoveFromCartClick: (SmallProductItem) -> Unit
        ) = stableIdDelegate<ProductCollectionBlockItem, ItemKt3BlockCollectionBinding>(ItemKt3BlockCollectionBinding::inflate) {
            init {
                // The lambdas read item only when a click happens, so they report the block
                // currently bound to this holder rather than one captured here.
                binding.products.adapter = asyncListDifferDelegationAdapter(SmallProductItem.delegate(
                    { onItemClick(item, it) },
                    { onFavoriteClick(item, it) },
                    { onAddToCartClick(item, it) },
                    onRemoveFromCartClick
                ))

                // Added in init rather than bind, so rebinding never stacks extra spacing.
                binding.products.addItemDecoration(
                    SpaceItemDecoration(
                        context.resources.getDimenPixelSizeRes(R.dimen.dimen_8),
                        SpaceItemDecoration.Orientation.HORIZONTAL
                    )
                )
            }
            bind {
                // While shimmering, the title and products are hidden and only the placeholder
                // shows.
                binding.title.isVisible = !item.isShimmerVisible
                binding.products.isVisible = !item.isShimmerVisible
                binding.shimmer.root.isVisible = item.isShimmerVisible

                // A null product list submits an empty list, which clears cards left over from a
                // recycled holder.
                binding.title.text = item.title
                (binding.products.adapter as AsyncListDifferDelegationAdapter<Diffable<Long>>)
                    .submitList(item.products ?: emptyList())

                // The special background and paddings apply only when a PersonalCrossPair block
                // has at least one product.
                if (item.type == CollectionType.PersonalCrossPair && !item.products.isNullOrEmpty()) {
                    binding.root.setBackgroundResource(R.drawable.bg_pdp_matrases)
                    binding.extraTopPadding.show()
                    binding.extraBottomPadding.show()
                } else {
                    // Resetting here keeps a recycled view from keeping another block's background
                    // or paddings.
                    binding.root.background = null
                    binding.extraTopPadding.hideGone()
                    binding.extraBottomPadding.hideGone()
                }
            }
        }
    }
}
