/*
 * Models the product-details price block and renders it in a list. `ProductPriceBlockItem` holds
 * the new and old price, the bonus count, an optional installment and a promo flag, and compares
 * by value so the diff layer can spot changed content. Its `id` is the layout id, so every
 * instance shares the same stable id. `delegate` builds the adapter delegate: the installment
 * click handler is wired once per holder, and each bind recomputes visibility, texts, the bonus
 * styling and the installment line from the item.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductPriceBlockBinding
import ru.telbevia.app.presentation.utills.extension.bonusesQuantity
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.setDrawables
import ru.telbevia.app.presentation.utills.extension.setStrikeRange
import ru.telbevia.app.presentation.utills.extension.setTextWithColor
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.utils.MathUtils

class ProductPriceBlockItem(
    val price: Price,
    val bonusesForBuy: Int?,
    val installment: Product.Installment?,
    val bonusIsPromo: Boolean?
) : Diffable<Long> {
    // The layout id serves as the stable id of this single-instance block
    override val id: Long = R.layout.item_product_price_block.toLong()

    /**
     * Compares all four constructor properties, so a change in any of them marks the item as
     * changed even though the id stays the same. `hashCode` below mixes the same fields and keeps
     * the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPriceBlockItem) return false

        if (price != other.price) return false
        if (bonusesForBuy != other.bonusesForBuy) return false
        if (installment != other.installment) return false
        if (bonusIsPromo != other.bonusIsPromo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + (bonusesForBuy?.hashCode() ?: 0)
        result = 31 * result + (installment?.hashCode() ?: 0)
        result = 31 * result + (bonusIsPromo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductPriceBlockItem(price=$price, bonusesForBuy=$bonusesForBuy, installment=$installment, bonusIsPromo=$bonusIsPromo)"
    }

    companion object {
        /**
         * The callback takes no arguments, so the caller must know which product it refers to. It
         * is attached in `init`, not `bind`, and never sees the bound item.
         */
        fun delegate(onInstallmentClick: () -> Unit): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<ProductPriceBlockItem, ItemProductPriceBlockBinding>(
                ItemProductPriceBlockBinding::inflate
            ) { item, _, _ -> item is ProductPriceBlockItem }

            builder.stableId { it.id }

            builder.init {
                binding.tvInstallment.setOnClickListener { onInstallmentClick() }
            }

            builder.bind {
                // The discount badge and the old price appear only when the prices differ. For
                // example, new 900 and old 1000 shows both, while 1000 and 1000 hides both.
                binding.tvBonuses.setVisibleOrGone(item.bonusesForBuy != null)
                binding.tvDiscount.setVisibleOrGone(item.price.new != item.price.old)
                binding.tvInstallment.setVisibleOrGone(item.installment != null)
                binding.divider.setVisibleOrGone(item.installment != null)
                binding.tvOldPrice.setVisibleOrGone(item.price.new != item.price.old)

                // This reads visibility set just above, so it must stay after those calls.
                binding.priceTopSpace.setVisibleOrGone(
                    binding.tvBonuses.isVisible() || binding.tvDiscount.isVisible()
                )

                binding.tvPrice.text = binding.root.resources.getString(
                    R.string.item_product_price,
                    item.price.new.formatNumberRu()
                )

                binding.tvOldPrice.text = binding.root.resources.getString(
                    R.string.item_product_price,
                    item.price.old.formatNumberRu()
                )
                // Runs after the old-price text is assigned because the range is computed from
                // that text's length.
                binding.tvOldPrice.setStrikeRange(
                    binding.tvOldPrice.text.length - 1,
                    binding.tvOldPrice.text.length,
                    0.9f
                )

                // The discount text is computed even when the prices are equal and the badge is
                // gone.
                binding.tvDiscount.text = binding.root.resources.getString(
                    R.string.item_product_discount,
                    MathUtils.discount(
                        item.price.new,
                        item.price.old
                    )
                )

                // A null `bonusIsPromo` gets the regular, non-promo styling. Colour, background
                // and icon are all reset on every bind, so a recycled view never keeps the other
                // style.
                if (item.bonusIsPromo == true) {
                    binding.tvBonuses.setTextColor(context.getColorFromRes(R.color.white_FFFFFF))
                    binding.tvBonuses.setBackgroundResource(R.drawable.bg_promo_bonuses_kt3)
                    binding.tvBonuses.setDrawables(context.getDrawableCompat(R.drawable.ic_bonuses_product_details))
                } else {
                    binding.tvBonuses.setTextColor(context.getColorFromRes(R.color.black))
                    binding.tvBonuses.setBackgroundResource(R.drawable.bg_product_bonuses_kt3)
                    binding.tvBonuses.setDrawables(context.getDrawableCompat(R.drawable.ic_24_coins))
                }

                binding.tvBonuses.text = binding.root.resources.getQuantityString(
                    R.plurals.product_details_accrual_bonuses_count, item.bonusesForBuy.bonusesQuantity(), item.bonusesForBuy
                )

                // When `installment` is null, this block is skipped. The view then keeps stale
                // text but is already gone. A null `type` yields an empty type phrase.
                val installment = item.installment
                installment?.let {
                    val type = context.getString(
                        R.string.product_details_credit_type_title,
                        it.type?.toString() ?: ""
                    )
                    // Builds the text as the monthly amount followed by a space and the type
                    // phrase.
                    val text = context.getString(
                        R.string.product_details_credit_price_title,
                        installment.perMonth.formatPrice()
                    ) + " $type"

                    binding.tvInstallment.text = text

                    // Colours the type phrase inside the text just assigned, so this call must
                    // follow the assignment.
                    binding.tvInstallment.setTextWithColor(
                        phrase = type,
                        color = R.color.red_hoff
                    )
                }
            }

            return builder.build()
        }
    }
}
