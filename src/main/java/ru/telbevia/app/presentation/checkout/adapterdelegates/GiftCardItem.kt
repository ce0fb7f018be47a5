/*
 * Builds the checkout row for gift cards, which switches between an "add gift card" button and a
 * summary of the amount written off. Click listeners are attached once in init. Bind only switches
 * visibility and the price text, so recycled views keep the same callbacks.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutGiftcardBffBinding
import ru.telbevia.core_ui.formatNumberRu
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class GiftCardItem(
    override val id: Long,
    val totalWriteOff: Int,
    val isHaveGiftCards: Boolean
) : Diffable<Long> {

    companion object {
        fun delegate(
            onHaveGiftCardClick: () -> Unit,
            onEditGiftCardsClick: () -> Unit
        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<GiftCardItem, ItemCheckoutGiftcardBffBinding>(
                ItemCheckoutGiftcardBffBinding::inflate
            ) { item, _, _ -> item is GiftCardItem }
            builder.stableId { it.id }
            // init attaches the listeners once per created holder; the callbacks take no item, so
            // they need no rebinding.
            builder.init {
                binding.haveBonusCardButton.setOnClickListener { onHaveGiftCardClick() }
                binding.editGiftCardIcon.setOnClickListener { onEditGiftCardsClick() }
            }
            builder.bind {
                // Both branches set both views' visibility because a recycled holder may still
                // show the other state.
                if (item.isHaveGiftCards) {
                    binding.haveBonusCardButton.hideGone()
                    binding.giftCardInfoContainer.show()
                    // priceText is written only when gift cards exist; for example, a
                    // totalWriteOff of 1500 is formatted by formatNumberRu and inserted into the
                    // item_product_price string.
                    binding.priceText.text =
                        context.getString(
                            R.string.item_product_price, item.totalWriteOff.formatNumberRu()
                        )
                } else {
                    binding.haveBonusCardButton.show()
                    binding.giftCardInfoContainer.hideGone()
                }
            }
            return builder.build()
        }
    }
}
