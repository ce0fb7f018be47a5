/*
 * Describes one gift card row and builds the adapter delegate that shows it. The delete click is
 * wired once in init and reads the current item only when tapped, while bind fills the card number
 * and the write-off amount formatted as a price.
 */
package ru.telbevia.app.presentation.checkout.giftcard.cards.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemGiftCardsBinding
import ru.telbevia.core_ui.formatNumberRu

data class GiftCardsItem(
    override val id: Long,
    val cardNumber: String,
    val totalWriteOff: Int,
) : Diffable<Long> {

    companion object {

        fun delegate(
            onDeleteCardClick: (String) -> Unit,
        ) = stableIdDelegate<GiftCardsItem, ItemGiftCardsBinding>(ItemGiftCardsBinding::inflate) {
            init {
                binding.deleteCardIcon.setOnClickListener {
                    // Sends the card number, not the numeric id, so the callback gets a String.
                    onDeleteCardClick(item.cardNumber)
                }
            }
            bind {
                binding.cardNumberText.text = item.cardNumber
                binding.priceText.text =
                    context.getString(
                        R.string.item_product_price,
                        item.totalWriteOff.formatNumberRu(),
                    )
            }
        }
    }
}
