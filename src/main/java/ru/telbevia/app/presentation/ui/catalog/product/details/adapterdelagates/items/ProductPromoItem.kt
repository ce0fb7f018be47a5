/*
 * Wraps a product promo group so that a list adapter built with the delegate DSL can show it as a
 * selectable promo card. `createDelegate` builds the delegate. `init` wires the two click
 * callbacks, which read `item` only when a click happens. `bind` fills prices, basket state, image
 * and the availability warning from the group's selected item. The id comes from the group id,
 * while equality and hash come from the whole group, so diffing can tell a changed group apart
 * from a different one.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3SelectedPromoBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.loadImage
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Product

class ProductPromoItem(val group: Product.Promo.Group) : Diffable<Int> {

    companion object {

        fun createDelegate(
            onItemClick: (ProductPromoItem) -> Unit,
            onItemPictureClick: (ProductPromoItem) -> Unit,
            outlined: Boolean = false
        ) = DelegateBuilder<ProductPromoItem, ItemKt3SelectedPromoBinding>(
            ItemKt3SelectedPromoBinding::inflate,
            // only items of this type are handled by the delegate
            { item, _, _ -> item is ProductPromoItem }
        ).apply {
            init {
                // Taps on the image overlay go to the picture callback, and taps anywhere else on
                // the card go to the item callback.
                binding.imageOverlay.setOnClickListener { onItemPictureClick(item) }
                binding.root.setOnClickListener { onItemClick(item) }
            }

            bind {
                binding.apply {
                    // Each branch shows its own layouts and hides the other branch's layouts, so a
                    // recycled view never keeps the layout of its previous item. For a gift, the
                    // selected item's new price goes into the old-price text.
                    if (item.group.isGift) {
                        oldPriceText.text = item.group.selectedItem.price.new.formatNumberRu()
                        giftLayout.show()
                        oldPriceLayout.show()
                        newPriceLayout.hideGone()
                    } else {
                        newPriceText.text = item.group.selectedItem.price.new.formatNumberRu()
                        newPriceLayout.show()
                        giftLayout.hideGone()
                        oldPriceLayout.hideGone()
                    }

                    titleText.text = item.group.selectedItem.name
                    if (item.group.selectedItem.isInBasket) {
                        inBasketText.show()
                        chooseMoreText.hideGone()
                    } else {
                        // The group's item count fills the placeholder of the choose-more string.
                        chooseMoreText.text = context.getString(R.string.promo_choose_more, item.group.itemsCount)
                        chooseMoreText.show()
                        inBasketText.hideGone()
                    }
                    productImage.loadImage(item.group.selectedItem.imageUrl)
                    // The warning is visible only when the selected item is unavailable; otherwise
                    // it is gone.
                    warningText.isVisible = !item.group.selectedItem.isAvailable

                    // `outlined` is fixed when the delegate is built, so every card from one
                    // delegate gets the stroke background or none.
                    if (outlined) {
                        root.background = ContextCompat.getDrawable(context, R.drawable.background_promo_item_stroke)
                    }
                }
            }
        }.build()
    }

    override val id = group.id

    /**
     * Only the group decides equality, so two items holding equal groups count as the same
     * content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPromoItem) return false

        if (group != other.group) return false

        return true
    }

    override fun hashCode(): Int {
        return group.hashCode()
    }

    override fun toString(): String {
        return "ProductPromoItem(group=$group)"
    }
}
