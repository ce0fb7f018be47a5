/*
 * Wraps a StockProductModel as a list item and supplies the adapter delegate that inflates
 * ItemCardNewStockBinding, fills in the discount badge, prices and image, and passes the product
 * to the click listener. The diff id, stable id, equals and hashCode all come from the wrapped
 * product, so two wrappers around equal products count as the same item.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.new_stocks

import android.graphics.Paint
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCardNewStockBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.loadProductImage
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.setVisibleOrInvisible
import ru.telbevia.domain.models.domain.StockProductModel

class NewStocksProduct(
    val product: StockProductModel,
) : Diffable<Long> {

    /**
     * The id is derived from product, so different products report different ids.
     */
    private val _id = product.hashCode().toLong()

    override val id: Long
        get() = _id

    companion object {

        /**
         * The delegate accepts any item that is a NewStocksProduct and ignores the other two
         * arguments of the check.
         */
        fun delegate(
            clickListener: (StockProductModel) -> Unit,
        ) = DelegateBuilder<NewStocksProduct, ItemCardNewStockBinding>(
            ItemCardNewStockBinding::inflate,
            { item, _, _ -> item is NewStocksProduct },
        ).apply {

            // Because the stable id is the product hash, equal products give equal ids.
            stableId { it.id }

            init { }

            bind {
                // The listener is set again on every bind, so a recycled view always reports the
                // product it currently shows.
                binding.root.setOnClickListener {
                    clickListener(item.product)
                }

                with(binding) {
                    // The badge is hidden when maxDiscount is zero or below, but its text is still
                    // set on the next line.
                    discountProduct.setVisibleOrGone(item.product.maxDiscount > 0)

                    // The percent sign is passed as a separate format argument, so maxDiscount 15
                    // fills the string with 15 and "%".
                    discountProduct.text =
                        root.context.getString(
                            R.string.home_new_stocks_discount_title,
                            item.product.maxDiscount,
                            "%"
                        )

                    // Invisible rather than gone keeps the old-price space in the layout when the
                    // old and new prices are equal.
                    productOldPrice.setVisibleOrInvisible(item.product.prices.old != item.product.prices.new)
                    currencyOldTextView.setVisibleOrInvisible(item.product.prices.old != item.product.prices.new)

                    // OR-ing keeps the other paint flags, and repeated binds leave the
                    // strike-through flag set.
                    productOldPrice.paintFlags =
                        productOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    productOldPrice.text = item.product.prices.old.formatNumberRu()

                    productPrice.text = item.product.prices.new.formatNumberRu()

                    productImage.loadProductImage(item.product.image)
                }
            }
        }.build()
    }

    /**
     * Only the product is compared, which matches hashCode and id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewStocksProduct) return false

        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        return product.hashCode()
    }

    override fun toString(): String {
        return "NewStocksProduct(product=$product)"
    }
}
