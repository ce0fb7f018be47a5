/*
 * Describes one suggested replacement product shown in the cart and builds the list adapter
 * delegate that displays it. The data class holds the product's price, rating and review data plus
 * two derived labels. createDelegate sets click handlers in init and fills every view in bind.
 * Clicks send the item's article, productId and labels to goToDetail, or the whole item to
 * addToCart.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCartReplacementBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.drawover.utils.loadForDraw
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isNullOrZero
import ru.telbevia.core_ui.setPrice
import ru.telbevia.domain.models.domain.PageType
import kotlin.math.roundToInt

data class ReplacementCartItem(
    override val id: Long,
    val article: String,
    val productId: String?,
    val name: String,
    val imageUrl: String,
    val url: String,
    val ratingAvg: Float?,
    val reviewQty: Int?,
    val newPrice: Int,
    val oldPrice: Int,
    val discountPercent: Int?,
    val blockTitle: String
) : Diffable<Long> {

    /**
     * fullTitle joins the cart page name and blockTitle with ". ". blockId is the same constant
     * for every instance. Both are declared in the class body, so they are left out of equals and
     * hashCode, but copy recomputes fullTitle from the new blockTitle.
     */
    val fullTitle = "${PageType.toName(PageType.Cart)}. $blockTitle"
    val blockId = "replacements_block"

    companion object {
        fun createDelegate(
            goToDetail: (
                scu: String,
                productId: String?,
                fullTitle: String,
                blockId: String
            ) -> Unit,
            addToCart: (item: ReplacementCartItem) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            // The predicate accepts any list entry that is a ReplacementCartItem, so this delegate
            // handles only rows of this type.
            val builder = DelegateBuilder<ReplacementCartItem, ItemCartReplacementBinding>(
                ItemCartReplacementBinding::inflate
            ) { item, _, _ ->
                item is ReplacementCartItem
            }
            builder.init {
                val binding = binding
                // The click handlers call item at click time, not at setup, so a reused view
                // reports the item it is currently bound to.
                binding.root.setOnClickListener {
                    goToDetail(
                        item.article,
                        item.productId,
                        item.fullTitle,
                        item.blockId
                    )
                }
                binding.addToCartImageView.setOnClickListener { addToCart(item) }
            }
            builder.bind {
                with(binding) {
                    // Placeholder and fallback use the same solid colour drawable, so a missing
                    // image looks the same as one that is still loading.
                    productImageView.loadForDraw(item.imageUrl) {
                        crossfade(true)
                        allowHardware(false)
                        placeholder(ColorDrawable(0xfff1f4f9.toInt()))
                        fallback(ColorDrawable(0xfff1f4f9.toInt()))
                    }
                    nameTextView.text = item.name
                    priceTextView.setPrice(
                        item.newPrice,
                        R.style.HoffDesignText_Body_Body1_Bold,
                        R.style.HoffDesignText_Body_Body3
                    )
                    oldPriceTextView.text = root.context.resources.getString(
                        R.string.item_product_price,
                        item.oldPrice.formatNumberRu()
                    )
                    // The strike-through flag is OR-ed into the existing paint flags, so other
                    // flags are kept, and setting it again on a reused view changes nothing.
                    oldPriceTextView.paintFlags = oldPriceTextView.paintFlags
                        .or(Paint.STRIKE_THRU_TEXT_FLAG);
                    discountPriceTextView.text = root.context.resources.getString(
                        R.string.item_product_discount,
                        item.discountPercent
                    )

                    // Any difference between the prices counts as having an old price. For
                    // example, newPrice 900 and oldPrice 1200 show the struck price. The discount
                    // label also needs a non-null, non-zero percent: 25 shows it, while null or 0
                    // hides it.
                    val hasOldPrice = item.newPrice != item.oldPrice
                    discountPriceTextView.visibility =
                        if (hasOldPrice && !item.discountPercent.isNullOrZero()) View.VISIBLE
                        else View.GONE
                    oldPriceTextView.visibility =
                        if (hasOldPrice) View.VISIBLE else View.GONE

                    // Rating views appear only when the average rounds to at least 1. For example,
                    // 0.4 rounds to 0 and hides them, 0.5 rounds to 1 and shows them, and null
                    // becomes 0. The text shows the raw float, so 4.5 displays as "4.5".
                    val hasRating = (item.ratingAvg?.roundToInt().intOrZero() > 0)
                    ratingImageView.visibility =
                        if (hasRating) View.VISIBLE else View.GONE
                    ratingTextView.visibility =
                        if (hasRating) View.VISIBLE else View.GONE
                    ratingTextView.text = item.ratingAvg.toString()

                    // A null or zero review count hides both review views, but the count text is
                    // still written every time.
                    val hasReviews = (item.reviewQty.intOrZero() > 0)
                    reviewsImageView.visibility =
                        if (hasReviews) View.VISIBLE else View.GONE
                    reviewCountTextView.visibility =
                        if (hasReviews) View.VISIBLE else View.GONE
                    reviewCountTextView.text = item.reviewQty.toString()
                }
            }
            return builder.build()
        }
    }
}
