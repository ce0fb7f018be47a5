/*
 * Builds the checkout price row, which shows a label and a price formatted with formatNumberRu.
 * Discount rows use the cart_total_discount_price text in red. Other rows use gray text, with the
 * operator-clarify text in place of a number.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutPriceBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.getColorFromRes

data class PriceItem(
    override val id: Long,
    val priceText: String,
    val price: Int,
    val isDiscount: Boolean
) : Diffable<Long> {

    companion object {
        fun delegate() = stableIdDelegate<PriceItem, ItemCheckoutPriceBinding>(
            ItemCheckoutPriceBinding::inflate
        ) {
            bind {
                with(binding) {
                    priceLabel.text = item.priceText
                    // The discount check comes first, so the -1 sentinel is only recognized on
                    // non-discount rows.
                    if (item.isDiscount) {
                        val priceText = context.getString(
                            R.string.cart_total_discount_price, item.price.formatNumberRu()
                        )
                        price.text = priceText
                        price.setTextColor(context.getColorFromRes(R.color.red_hoff))
                    } else {
                        // A price of -1 means it has to be clarified with an operator
                        val priceText = when (item.price) {
                            -1 -> context.getString(R.string.operator_clarify)
                            else -> context.getString(R.string.item_product_price, item.price.formatNumberRu())
                        }
                        price.text = priceText
                        // The text color is set in both branches, so a reused view never keeps the
                        // color from the other branch.
                        price.setTextColor(context.getColorFromRes(R.color.gray_797979))
                    }
                }
            }
        }
    }
}
