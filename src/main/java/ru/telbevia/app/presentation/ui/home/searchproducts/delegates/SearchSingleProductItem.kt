/*
 * Wraps a ProductSmall and an id as one search-result row, and builds the adapter delegate that
 * draws it into ItemSearchProductBinding. Each bind first hides the discount and old-price views,
 * then fills the image, title, availability and price views, so nothing is left over from the row
 * the recycled view showed before. A click on the row passes the bound product to the callback
 * given to createDelegate. equals and hashCode use both id and product, so diffing sees a row as
 * changed whenever ProductSmall's own equality does.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.delegates

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSearchProductBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.utils.MathUtils

class SearchSingleProductItem(
    override val id: Long,
    val product: ProductSmall,
) : Diffable<Long> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSingleProductItem) return false

        if (id != other.id) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchSingleProductItem(id=$id, product=$product)"
    }

    companion object {
        fun createDelegate(onProductClick: (ProductSmall) -> Unit): AdapterDelegate<Diffable<*>> {
            // Matches items of this type and diffs them by their stable id
            val builder = DelegateBuilder<SearchSingleProductItem, ItemSearchProductBinding>(
                ItemSearchProductBinding::inflate
            ) { item, _, _ -> item is SearchSingleProductItem }
            // The id is already declared as Long, so this cast always succeeds.
            builder.stableId { it.id as Long }

            builder.bind {
                val product = item.product
                // This reset is needed because views are reused. For a product with equal old and
                // new prices, no later line hides these views, so without it they would keep the
                // discount of the previous product.
                binding.tvDiscount.hideGone()
                binding.tvOldPrice.hideGone()

                // The listener is set again on every bind, so each click reports the product that
                // is bound at that moment.
                binding.root.setOnClickListener { onProductClick(item.product) }

                // The same plain color drawable is used for the placeholder and for the error
                // image, so a failed load looks the same as one still in progress.
                binding.imageView.load(product.image) {
                    crossfade(true)
                    error(ColorDrawable(0xFFF1F4F9.toInt()))
                    placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                }
                binding.tvTitle.text = product.name
                if (product.isAvailable) {
                    binding.tvAvailable.setText(R.string.search_products_available)
                    binding.tvPrice.show()
                    binding.tvPrice.text =
                        binding.root.context.getString(R.string.item_product_price, product.prices.new.formatNumberRu())
                    // The old price text and the strikethrough flag are set even when the view
                    // stays hidden. OR-ing the flag on each rebind adds nothing new once it is
                    // set.
                    binding.tvOldPrice.text =
                        binding.root.context.getString(R.string.item_product_price, product.prices.old.formatNumberRu())
                    // Strikethrough text
                    binding.tvOldPrice.paintFlags =
                        binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // Example: with new 900 and old 1000, both views are shown and then kept only
                    // if MathUtils.discount gives a value above zero. With new equal to old, they
                    // stay hidden from the reset at the top.
                    if (product.prices.new != product.prices.old) {
                        binding.tvDiscount.show()
                        binding.tvOldPrice.show()
                        val discount = MathUtils.discount(product.prices.new, product.prices.old)
                        if (discount > 0) {
                            binding.tvDiscount.text =
                                binding.root.context.getString(R.string.item_product_discount, discount)
                        } else {
                            binding.tvDiscount.hideGone()
                            binding.tvOldPrice.hideGone()
                        }
                    }
                } else {
                    // The price is hidden only here, and the available branch shows it again when
                    // a recycled view is bound to an available product.
                    binding.tvAvailable.setText(R.string.search_products_not_available)
                    binding.tvPrice.hideGone()
                    binding.tvDiscount.hideGone()
                    binding.tvOldPrice.hideGone()
                }
            }
            return builder.build()
        }
    }
}
