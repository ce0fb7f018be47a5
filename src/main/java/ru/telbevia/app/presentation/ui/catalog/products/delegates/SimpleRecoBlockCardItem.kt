/*
 * Represents one product in a recommendation block as a diffable list item, and builds the adapter
 * delegate that inflates and binds its card. A full bind fills the card from the item's product in
 * order: name, size, favorite icon and image, prices, click listeners, then the bonus badge.
 * getChangePayload supplies the payloads that let a later bind refresh only the favorite icon.
 * Tapping the favorite icon swaps it for a progress view, and a later bind with the favorites
 * payload restores the icon.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCardSimpleRecoBlockBinding
import ru.telbevia.app.presentation.global.comparator.ProductPayload
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.app.presentation.utills.extension.applyRelativeSize
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.setDrawablesRelative
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.drawover.utils.loadForDraw
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.utils.MathUtils

class SimpleRecoBlockCardItem(val product: ProductSmall) : Diffable<Long> {

    /**
     * Parsed from the product's string id. Any id that is not a number becomes -1, so all such
     * items share one id.
     */
    private val itemId = product.id.toLongOrNull() ?: -1L

    override val id = itemId

    // A favorites change of the same product yields the favorites payload; a quantity change
    // yields the new quantity.
    override fun getChangePayload(other: Diffable<*>): Any? {
        // Payloads are only produced for the same product. Favorites is checked first, so if
        // favorites and quantity both changed, only the favorites payload is returned.
        if (other is SimpleRecoBlockCardItem && other.id == this.id) {
            if (other.product.favorites != this.product.favorites) {
                return ProductPayload.FavoritesStatusChanged
            } else if (other.product.quantity != this.product.quantity) {
                // Carries the new quantity. The bind below ignores any payload other than the
                // favorites one, so this leaves the card as it is.
                return other.product.quantity
            }
        }

        return super.getChangePayload(other)
    }

    companion object {

        fun delegate(
            onRemoveFavorite: (ProductSmall) -> Unit,
            onAddFavorite: (ProductSmall) -> Unit,
            onClickCard: (ProductSmall) -> Unit,
            itemWidth: Int
        ) = DelegateBuilder<SimpleRecoBlockCardItem, ItemCardSimpleRecoBlockBinding>(
            ItemCardSimpleRecoBlockBinding::inflate
        ) { item, _, _ -> item is SimpleRecoBlockCardItem }.apply {

            // The cast holds because id is always a Long here.
            stableId { it.id as Long }

            // Uses or on paintFlags so the strike-through is added without clearing the flags
            // already set. The image is clipped to its outline so its background shape trims the
            // picture.
            init {
                with(binding.oldPriceTextView) {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                binding.productImageView.clipToOutline = true
            }

            bind {
                // No payloads means a full rebind: every part of the card is rewritten from the
                // product.
                if (payloads.isEmpty()) {

                    applyName(binding, item.product)

                    applySize(binding, itemWidth)

                    applyFavoriteAndImage(
                        binding,
                        item.product
                    )

                    applyPrices(
                        binding,
                        item.product
                    )

                    setupOnClickListeners(
                        binding,
                        item.product,
                        onClickCard,
                        onRemoveFavorite,
                        onAddFavorite
                    )

                    applyBonus(
                        binding,
                        item.product
                    )
                } else {
                    // Only the first payload is looked at. Any payload other than
                    // FavoritesStatusChanged hits return@bind, and setOf just discards the result.
                    setOf(
                        when (payloads.first()) {
                            is ProductPayload.FavoritesStatusChanged -> {
                                applyFavoriteState(binding, item.product)
                            }

                            else -> null
                        } ?: return@bind
                    )
                }
            }
        }.build()

        private fun applyFavoriteState(
            binding: ItemCardSimpleRecoBlockBinding,
            product: ProductSmall,
        ) {
            // Hides the progress view that the favorite click listener showed. The icon becomes
            // INVISIBLE rather than GONE when the product has a discountId, so it still keeps its
            // space.
            binding.favoritesProgress.visibility = View.GONE
            binding.favoritesImageView.setVisibility(if (product.discountId != null) View.INVISIBLE else View.VISIBLE)
            binding.favoritesImageView.isSelected = product.favorites.orFalse()
        }

        private fun applyFavoriteAndImage(
            binding: ItemCardSimpleRecoBlockBinding,
            product: ProductSmall
        ) {
            applyFavoriteState(binding, product)
            setupSingleImage(binding, product.image)
        }

        private fun applyName(
            binding: ItemCardSimpleRecoBlockBinding,
            product: ProductSmall
        ) {
            binding.nameTextView.text = product.name
        }

        private fun setupOnClickListeners(
            binding: ItemCardSimpleRecoBlockBinding,
            product: ProductSmall,
            onClickCard: (ProductSmall) -> Unit,
            onRemoveFavorite: (ProductSmall) -> Unit,
            onAddFavorite: (ProductSmall) -> Unit
        ) {
            // Both listeners capture the product passed to the full bind. Whether favorite adds or
            // removes depends on that product's favorites flag.
            binding.root.setOnClickListener { onClickCard.invoke(product) }
            binding.favoritesImageView.setOnClickListener {
                // Shows progress in place of the icon until the favorites payload rebinds the
                // state.
                binding.favoritesProgress.visibility = View.VISIBLE
                binding.favoritesImageView.visibility = View.INVISIBLE
                if (product.favorites) {
                    onRemoveFavorite.invoke(product)
                } else {
                    onAddFavorite.invoke(product)
                }
            }
        }

        private fun applyBonus(
            binding: ItemCardSimpleRecoBlockBinding,
            product: ProductSmall
        ) {
            val constraintParam =
                binding.topConstraintLayout.layoutParams as ConstraintLayout.LayoutParams
            // With "W,1:1" the width is taken from the height, which keeps the top block square.
            constraintParam.dimensionRatio = "W,1:1"
            binding.topConstraintLayout.layoutParams = constraintParam

            // Shows the badge when the bonus is at least 10% of the new price. For example, a new
            // price of 1000 shows the badge for a bonus of 100 or more.
            if (product.bonusForBuy >= product.prices.new * 0.1) {
                binding.apply {
                    bonusTextView.setTextColor(root.context.getColorFromRes(R.color.white_FFFFFF))
                    bonusTextView.setBackgroundResource(R.drawable.product_bonus_elevated_bg)
                    bonusTextView.setDrawablesRelative(
                        startDrawable = root.context.getDrawableCompat(R.drawable.ic_bonuses_product_details)
                    )
                    bonusTextView.text =
                        root.context.getString(R.string.products_bonuses_format, product.bonusForBuy)
                    bonusTextView.show()
                }
            } else {
                // The text is cleared as well as hidden, so a recycled card keeps no old bonus
                // string.
                binding.bonusTextView.hideGone()
                binding.bonusTextView.text = ""
            }
        }

        private fun applyPrices(
            binding: ItemCardSimpleRecoBlockBinding,
            product: ProductSmall
        ) {
            // Shown first because an earlier bind of a recycled view may have hidden them for a
            // product without a discount.
            binding.discountTextView.show()
            binding.oldPriceTextView.show()

            binding.priceTextView.text =
                binding.root.context.getString(
                    R.string.item_product_price,
                    product.prices.new.formatNumberRu()
                )
            // Scales the last character of the formatted price to 90% of the text size.
            binding.priceTextView.applyRelativeSize(
                binding.priceTextView.text.length - 1,
                binding.priceTextView.text.length,
                0.9f
            )
            binding.oldPriceTextView.text =
                binding.root.context.getString(
                    R.string.item_product_price,
                    product.prices.old.formatNumberRu()
                )
            // A lower new price shows the discount text computed by MathUtils.discount. Otherwise
            // the else branch, which always runs when reached, hides both the discount and the old
            // price.
            if (product.prices.new < product.prices.old) {
                binding.discountTextView.text =
                    binding.root.context.getString(
                        R.string.item_product_discount,
                        MathUtils.discount(product.prices.new, product.prices.old)
                    )
            } else if (product.prices.new >= product.prices.old) {
                binding.discountTextView.hideGone()
                binding.oldPriceTextView.hideGone()
            }
        }

        private fun setupSingleImage(
            binding: ItemCardSimpleRecoBlockBinding,
            imageUrl: String?
        ) {
            // Hardware bitmaps are turned off and crossfade is on. The placeholder and the error
            // use the same flat color drawable.
            binding.productImageView.loadForDraw(imageUrl) {
                crossfade(true)
                allowHardware(false)
                placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                error(ColorDrawable(0xFFF1F4F9.toInt()))
            }
            binding.productImageView.show()
        }

        private fun applySize(
            binding: ItemCardSimpleRecoBlockBinding,
            itemWidth: Int
        ) {
            binding.root.setSize(width = itemWidth)
            // The image height is the width divided by the constant, truncated. For example, a
            // width of 316 gives 316 / 1.549… = 204. The image and its container get the same
            // size.
            val valueHeight = (itemWidth / 1.5490196078431373).toInt()
            binding.productImageView.setSize(
                width = itemWidth,
                height = valueHeight
            )
            binding.imageContainer.setSize(
                height = valueHeight,
                width = itemWidth
            )
        }
    }

    /**
     * Equality and hashCode rest only on product, so two items are equal exactly when their
     * products are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleRecoBlockCardItem) return false

        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        return product.hashCode()
    }

    /**
     * Includes the product, so what it prints depends on the product's own toString.
     */
    override fun toString(): String {
        return "SimpleRecoBlockCardItem(product=$product)"
    }

}
