/*
 * Wraps a hits product as a diffable list item and builds the adapter delegate that draws it as a
 * product card. On each bind the delegate sets the name and a card click, then runs separate
 * updaters for images, favorite state, prices, stock and tag. Each updater reads only the product
 * and shows or hides its own views. User actions go back through the supplied listener, and
 * equality and hashing follow the wrapped product alone.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import coil.Coil
import coil.dispose
import coil.request.ImageRequest
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCardProductHitsBinding
import ru.telbevia.app.presentation.global.adapters.ImagesSliderNewAdapter
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Hits
import kotlin.math.ceil

class HitsProductCardItem(
    val product: Hits.HitsProduct
) : Diffable<Long> {

    /**
     * An id that does not parse as Long becomes -1, so every such product gets the same stable id.
     */
    override val id: Long = product.id.toLongOrNull() ?: -1

    companion object {
        private fun onFavoriteClick(
            item: Hits.HitsProduct,
            listener: HitsProductCardListener,
            view: View
        ) {
            // The action follows the product's current flag. The button's selected state changes
            // only when a rebind brings a product with a new flag.
            if (item.favorites) listener.removeFromFavorites(item) else listener.addToFavorites(item)
        }

        /**
         * Tabs keep their default look; the mediator needs this callback but nothing is
         * customised.
         */
        private fun configureTab(tab: TabLayout.Tab, position: Int) {

        }

        private fun updateAmount(
            binding: ItemCardProductHitsBinding,
            item: Hits.HitsProduct
        ) = with(binding) {
            val context = root.context
            val totalAmount = item.totalAmount

            // When amount exceeds the total, the block is hidden, which keeps the percentage below
            // at or under 100. A zero total with positive stock is hidden here, and a zero total
            // with zero stock takes the else branch, so the division never sees a zero total.
            if (totalAmount == null || item.amount > totalAmount) {
                amountTextView.hideGone()
                amountProgress.hideGone()
                return@with
            }

            amountTextView.text =
                context.resources.getString(R.string.item_product_available_in_stock, item.amount)

            if (item.amount > 0) {
                // Rounding up keeps any positive stock visible on the bar: 3 of 8 gives 37.5,
                // shown as 38, and 1 of 1000 gives 0.1, shown as 1.
                amountProgress.progress = ceil(item.amount.toFloat() / totalAmount * 100).toInt()

                soldTextView.hideGone()
            } else {
                amountProgress.progress = 0

                soldTextView.text = context.resources.getString(R.string.item_product_is_sold)

                soldTextView.show()
            }

            amountTextView.show()
            amountProgress.show()
        }

        private fun updateFavorite(
            binding: ItemCardProductHitsBinding,
            item: Hits.HitsProduct,
            listener: HitsProductCardListener
        ) = with(binding) {
            favoriteButton.isSelected = item.favorites
            favoriteButton.setOnClickListener { onFavoriteClick(item, listener, it) }
        }

        private fun updateImages(
            binding: ItemCardProductHitsBinding,
            item: Hits.HitsProduct,
            listener: HitsProductCardListener
        ) = with(binding) {
            val context = root.context

            // At most five images are used: none shows a blank placeholder, one loads into the
            // static image view through Coil, and more go to the slider.
            val limitedImages = item.images.take(5)

            if (limitedImages.isEmpty()) {
                imagesViewPager.hideGone()
                imagesRecyclerIndicator.hideGone()
                productImageView.show()
                // Cancels any request still running for the previous item, so it cannot write an
                // image into the view after it is cleared here.
                productImageView.dispose()
                productImageView.setImageDrawable(null)
                productImageView.setBackgroundColor(context.getColorFromRes(R.color.primary_background))
            } else if (limitedImages.size == 1) {
                imagesViewPager.hideGone()
                imagesRecyclerIndicator.hideGone()
                productImageView.show()

                val imageLoader = Coil.imageLoader(productImageView.context)
                val request = ImageRequest.Builder(productImageView.context)
                    .data(limitedImages.first())
                    .target(productImageView)
                    .crossfade(true)
                    .build()
                imageLoader.enqueue(request)
            } else {
                // A tap on any slide opens the product.
                imagesViewPager.adapter = ImagesSliderNewAdapter(limitedImages, false) {
                    listener.openProduct(item)
                }
                imagesRecyclerIndicator.show()
                // The attached mediator is kept in the indicator's tag so a rebind can detach it.
                (imagesRecyclerIndicator.tag as? TabLayoutMediator)?.detach()
                imagesRecyclerIndicator.tag = TabLayoutMediator(imagesRecyclerIndicator, imagesViewPager) { tab, position ->
                    configureTab(tab, position)
                }.apply { attach() }
                imagesViewPager.show()
                productImageView.hideGone()

                // A recycled pager may still sit on the previous item's page, so it is reset to
                // the first slide without animation.
                imagesViewPager.setCurrentItem(0, false)
            }
        }

        private fun updatePrices(binding: ItemCardProductHitsBinding, item: Hits.HitsProduct) =
            with(binding) {
                // A null or zero max discount hides the badge.
                if (isNullOrZero(item.maxDiscount)) {
                    discountTextView.hideGone()
                } else {
                    discountTextView.text =
                        root.context.getString(R.string.item_product_discount, item.maxDiscount)
                    discountTextView.show()
                }

                // A new price of 0 is treated as absent.
                if (item.prices.new != 0) {
                    priceTextView.text =
                        root.context.getString(R.string.item_product_price, item.prices.new.formatNumberRu())
                    priceTextView.show()
                } else {
                    priceTextView.hideGone()
                }

                // The old price is shown only when it is set and higher than the new one, struck
                // through by adding the flag to the existing paint flags.
                if (item.prices.old != 0 && item.prices.new < item.prices.old) {
                    oldPriceTextView.paintFlags = oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    oldPriceTextView.text =
                        root.context.getString(R.string.item_product_price, item.prices.old.formatNumberRu())
                    oldPriceTextView.show()
                } else {
                    oldPriceTextView.hideGone()
                }
            }

        private fun updateTag(binding: ItemCardProductHitsBinding, item: Hits.HitsProduct) = with(binding) {
            // Only the first tag is shown; a null or empty list hides it.
            val tag = item.tags?.firstOrNull()

            if (tag == null) {
                tagTextView.hideGone()
            } else {
                try {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and the catch then hides the tag.
                    tagTextView.background.setTint(Color.parseColor(tag.bgColor))
                    tagTextView.setTextColor(Color.parseColor(tag.textColor))
                    tagTextView.text = tag.text
                    tagTextView.show()
                } catch (e: IllegalArgumentException) {
                    tagTextView.hideGone()
                }
            }
        }

        /**
         * The delegate matches items by type and takes stable ids from the item's id. Every bind
         * reapplies all card state, because the recycled view holds the previous item's values.
         */
        fun createDelegate(listener: HitsProductCardListener): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<HitsProductCardItem, ItemCardProductHitsBinding>(
                ItemCardProductHitsBinding::inflate
            ) { item, _, _ -> item is HitsProductCardItem }
            builder.stableId { it.id }
            builder.init { }
            builder.bind {
                binding.nameTextView.text = item.product.name

                binding.contentLayout.setOnClickListener { listener.openProduct(item.product) }

                updateImages(binding, item.product, listener)
                updateFavorite(binding, item.product, listener)
                updatePrices(binding, item.product)
                updateAmount(binding, item.product)
                updateTag(binding, item.product)
            }
            return builder.build()
        }
    }

    /**
     * Two items are equal exactly when their products are equal, so the differ sees no change
     * unless some product field differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HitsProductCardItem) return false

        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        return product.hashCode()
    }

    override fun toString(): String {
        return "HitsProductCardItem(product=$product)"
    }
}
