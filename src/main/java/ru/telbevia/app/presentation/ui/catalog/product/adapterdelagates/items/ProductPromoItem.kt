/*
 * Wraps one promo group as a list row and builds the adapter delegate that draws it. The delegate
 * inflates the selected-item layout, attaches the two click callbacks in init, and in bind fills
 * every view from the group's selected item. The row's price area depends on whether the group is
 * a gift, and its footer depends on whether the selected item is in the basket. The isBottomSheet
 * flag is fixed when the delegate is created, so it applies to every row that delegate draws.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPromoSelectedItemBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.loadImage
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Product

data class ProductPromoItem(val group: Product.Promo.Group) : Diffable<Int> {

    /**
     * Diff identity comes from the group, not from its selected item, so changing the selection
     * keeps the same row id.
     */
    override val id: Int = group.id

    companion object {

        fun delegate(
            onItemClick: (ProductPromoItem) -> Unit,
            onItemPictureClick: (ProductPromoItem) -> Unit,
            isBottomSheet: Boolean = false
        ): AdapterDelegate<Diffable<Int>> {
            // The predicate claims every ProductPromoItem in the list for this delegate.
            val builder = DelegateBuilder<ProductPromoItem, ItemPromoSelectedItemBinding>(
                ItemPromoSelectedItemBinding::inflate,
                { item, _, _ -> item is ProductPromoItem }
            )
            // Listeners are attached in init rather than in bind; each lambda passes item to its
            // callback when the click happens.
            builder.init {
                binding.imageClickOverlay.setOnClickListener { onItemPictureClick.invoke(item) }
                binding.root.setOnClickListener { onItemClick.invoke(item) }
            }
            builder.bind {
                item.group.selectedItem.apply {
                    // For a gift, the new price goes into the old-price view beside the gift
                    // badge, and the new-price layout is hidden. Each branch both shows and hides
                    // views so a recycled row keeps no state from the other case.
                    if (item.group.isGift) {
                        binding.priceOld.text = price.new.formatPrice
                        binding.isGift.show()
                        binding.priceOldLayout.show()
                        binding.priceNewLayout.hideGone()
                    } else {
                        binding.priceNew.text = price.new.formatPrice
                        binding.priceNewLayout.show()
                        binding.isGift.hideGone()
                        binding.priceOldLayout.hideGone()
                    }
                    binding.title.text = name
                    if (isInBasket) {
                        binding.isInBasket.show()
                        binding.chooseMore.hideGone()
                    } else {
                        // For example, with itemsCount 3 the number 3 is formatted into the
                        // promo_choose_more string.
                        binding.chooseMore.text =
                            context.getString(R.string.promo_choose_more, item.group.itemsCount)
                        binding.chooseMore.show()
                        binding.isInBasket.hideGone()
                    }
                    binding.image.loadImage(imageUrl)
                    // The warning appears only when the selected item is unavailable.
                    binding.warning.isVisible = !isAvailable
                }
                // The background is set only when the flag is true and is never reset in bind.
                if (isBottomSheet) {
                    binding.root.background =
                        context.getDrawable(R.drawable.background_promo_item_stroke)
                }
            }
            return builder.build()
        }
    }
}
