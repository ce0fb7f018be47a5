/*
 * Builds the product card used in home-screen lists. ProductCardItem wraps a ProductSmall and
 * gives it an id and a change payload for diffing, and createDelegate returns the adapter delegate
 * that inflates and binds the card. Each bind runs the private helpers in a fixed order: card
 * size, images or slider, label, prices, rating, cart controls and click listeners, then a
 * big-preview pass that hides cart, rating and label views. The rating and cart helpers read the
 * quantity text and progress visibility left by the previous bind or by a cart click, so those
 * views carry state between binds and clicks.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.roundToInt
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductRedesignBinding
import ru.telbevia.app.presentation.global.adapters.ImagesSliderNewAdapter
import ru.telbevia.app.presentation.utills.extension.*
import ru.telbevia.core_ui.*
import ru.telbevia.core_ui.drawover.utils.*
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.utils.MathUtils

data class ProductCardItem(
    val product: ProductSmall,
) : Diffable<Long> {
    /**
     * A product id that does not parse as a Long, such as "abc", maps to -1. This value is also
     * used as the stable id.
     */
    override val id: Long = product.id.toLongOrNull() ?: -1L

    // When favorites or quantity of the same product changed, the new quantity is the payload
    override fun getChangePayload(other: Diffable<*>): Any? {
        // A payload is produced only when both items have the same id. A change in favorites or
        // quantity yields the new item's quantity: favorites false→true with quantity 3 gives
        // payload 3. Any other difference falls back to the Diffable default.
        return if (other is ProductCardItem && other.id == this.id) {
            when {
                this.product.favorites != other.product.favorites -> other.product.quantity
                this.product.quantity != other.product.quantity -> other.product.quantity
                else -> super.getChangePayload(other)
            }
        } else super.getChangePayload(other)
    }

    companion object {

        /**
         * Both price views are made visible first, because a recycled card may still hide them
         * from an earlier product.
         */
        private fun bindPrices(binding: ItemProductRedesignBinding, product: ProductSmall) {
            val context = binding.root.context

            with(binding) {
                visible(tvDiscount)
                visible(tvOldPrice)

                tvPrice.text = product.prices.new.toPrice()
                tvOldPrice.text =
                    context.getString(R.string.item_product_price, product.prices.old.toPrice())

                // The discount view is shown only when MathUtils.discount returns a positive
                // value. Otherwise it is gone.
                val discount = MathUtils.discount(product.prices.new, product.prices.old)
                if (discount > 0) {
                    tvDiscount.text = context.getString(R.string.item_product_discount, discount)
                } else {
                    gone(tvDiscount)
                }

                // Equal prices override the branch above. The discount view becomes invisible
                // rather than gone, and the old price is removed, so new 100 and old 100 shows
                // only "100" as the price.
                if (product.prices.new == product.prices.old) {
                    invisible(tvDiscount)
                    gone(tvOldPrice)
                }
            }
        }

        private fun bindRating(binding: ItemProductRedesignBinding, product: ProductSmall) {
            // Rating views show only when nothing is in the cart, the rating is positive, and the
            // card is not in the state where the quantity text still matches the quantity while a
            // progress animation is displayed. This runs before bindCartControls rewrites that
            // text, so it reads the value from the previous bind.
            val visibility = if (
                product.quantity <= 0 &&
                product.rating > 0 &&
                !(binding.tvInCartQuantity.text.toString().toIntOrNull() != null &&
                        binding.tvInCartQuantity.text.toString().toInt() == product.quantity &&
                                (isDisplayed(binding.lavCartProgress) || isDisplayed(binding.lavCartProgressZeroQuantity)))
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            visibleOrGone(
                binding.imgRating,
                visibility == View.VISIBLE
            )
            visibleOrGone(binding.vDivider, visibility == View.VISIBLE)
            visibleOrGone(binding.tvRating, visibility == View.VISIBLE)
            visibleOrGone(binding.tvReviewCount, visibility == View.VISIBLE)

            // The rating is rounded to a whole number but shown as a float, so 4.6 displays as
            // "5.0".
            binding.tvRating.text = product.rating.roundToInt().toFloat().toString()
            binding.tvReviewCount.text = product.numberOfReviews.toString()
        }

        /**
         * This is used when the product has no image lists. The slider and its indicator are
         * hidden so that only the static image remains on a reused card.
         */
        private fun bindSingleImage(binding: ItemProductRedesignBinding, imageUrl: String) {
            binding.imgImage.loadForDraw(imageUrl) {
                d(true)
                a(false)
                i(R.drawable.error_img_loading)
                n(productImageOption())
            }
            gone(binding.imagesViewPager)
            gone(binding.imagesRecyclerIndicator)
            visible(binding.imgImage)
        }

        private fun bindLayout(
            binding: ItemProductRedesignBinding,
            isHorizontalOrientationItem: Boolean,
            isMainBigPreview: Boolean
        ) {
            if (isHorizontalOrientationItem) {
                applyHorizontalLayout(binding, isMainBigPreview)
            } else {
                applyVerticalLayout(binding, isMainBigPreview)
            }
        }

        private fun applyHorizontalLayout(binding: ItemProductRedesignBinding, isMainBigPreview: Boolean) {
            // Horizontal cards get a fixed width and height through setSize. The big preview uses
            // a taller image area inside a shorter card.
            val cardHeightResId = if (isMainBigPreview) R.dimen.dimen_228 else R.dimen.dimen_250
            binding.root.setSize(binding.root.context.getDimensionPx(R.dimen.dimen_146),
                binding.root.context.getDimensionPx(cardHeightResId))

            val heightResId = if (isMainBigPreview) R.dimen.dimen_144 else R.dimen.dimen_94
            setHeightRes(binding.imgImage, heightResId)
            setHeightRes(binding.imagesViewPager, heightResId)
            setHeightRes(binding.imageContainer, heightResId)
        }

        private fun applyVerticalLayout(binding: ItemProductRedesignBinding, isMainBigPreview: Boolean) {
            val cardHeightResId = if (isMainBigPreview) R.dimen.dimen_242 else R.dimen.dimen_260
            // Vertical cards fill the parent width and drop the end margin. This assumes the
            // root's layout params are MarginLayoutParams, otherwise the cast throws.
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = binding.root.context.getDimensionPx(cardHeightResId)
                marginEnd = 0
            }
            binding.root.layoutParams = layoutParams

            val heightResId = if (isMainBigPreview) R.dimen.dimen_158 else R.dimen.dimen_104
            setHeightRes(binding.imgImage, heightResId)
            setHeightRes(binding.imagesViewPager, heightResId)
            setHeightRes(binding.imageContainer, heightResId)
        }

        /**
         * The label is hidden first and shown only when the product has at least one tag. Only the
         * first tag is used, and its colors are applied only when present.
         */
        private fun bindLabel(binding: ItemProductRedesignBinding, product: ProductSmall) {
            gone(binding.tvLabel)
            if (product.tags.isNullOrEmpty()) return

            binding.tvLabel.text = product.tags?.firstOrNull()?.text
            visible(binding.tvLabel)
            product.tags?.firstOrNull()?.bgColor?.let { binding.tvLabel.setBackgroundColor(it.toColor()) }
            product.tags?.firstOrNull()?.textColor?.let { binding.tvLabel.setTextColor(it.toColor()) }
        }

        /**
         * This runs on cart clicks before the listener is notified, using the quantity captured at
         * bind time. Quantity 0 shows the zero-quantity progress view, while quantity 2 shows
         * lavCartProgress, and in both cases the count text is hidden and the add button is made
         * invisible.
         */
        private fun bindCartState(binding: ItemProductRedesignBinding, product: ProductSmall) {
            val isEmpty = product.quantity.orZero() < 1
            visibleOrGone(binding.lavCartProgressZeroQuantity, isEmpty)
            visibleOrGone(binding.lavCartProgress, product.quantity.orZero() > 0)
            visibleOrGone(binding.imgRating, !isEmpty) // Скрываем ImageView с рейтингом, когда isEmpty true
            visibleOrGone(binding.tvRating, !isEmpty)
            visibleOrGone(binding.vDivider, !isEmpty)
            visibleOrGone(binding.tvReviewCount, !isEmpty)
            gone(binding.tvInCartQuantity)
            invisible(binding.imgAddToCart)
        }

        private fun bindImageSlider(
            binding: ItemProductRedesignBinding,
            images: List<String>,
            product: ProductSmall,
            listener: ProductCardListener
        ) {
            binding.imagesViewPager.adapter = ImagesSliderNewAdapter(images, false) {
                listener.onProductClick(product)
            }

            visible(binding.imagesRecyclerIndicator)

            (binding.imagesViewPager.getTag(binding.imagesRecyclerIndicator.id) as? TabLayoutMediator)?.detach()
            val mediator = TabLayoutMediator(binding.imagesRecyclerIndicator, binding.imagesViewPager) { tab, i ->
                // Здесь можно настроить внешний вид табов при необходимости
            }
            mediator.attach()
            binding.imagesViewPager.setTag(binding.imagesRecyclerIndicator.id, mediator)

            visible(binding.imagesViewPager)
            gone(binding.imgImage)
            // This jumps back to the first page without animation, so a reused card does not open
            // on a page left from another product.
            binding.imagesViewPager.setCurrentItem(0, false)
        }

        private fun bindMedia(
            binding: ItemProductRedesignBinding,
            product: ProductSmall,
            listener: ProductCardListener,
            isMainBigPreview: Boolean
        ) {
            visibleOrGone(binding.arImageView, product.isAndroidArAvailable)
            binding.imgFavorite.apply {
                setImageResource(if (product.favorites) R.drawable.ic_favorite_selected_redesign else R.drawable.ic_favorite_unselected_redesign)
            }

            // At most five images are used, so seven images become the first five.
            val listResponse = product.images?.take(5) ?: listOf()
            val squareImages = product.squareImages?.take(5) ?: listOf()

            // Square images are preferred only in big preview mode. If neither list has entries,
            // the card falls back to the single product.image.
            if (squareImages.isNotEmpty() && isMainBigPreview) {
                bindImageSlider(binding, squareImages, product, listener)
            } else if (listResponse.isNotEmpty()) {
                bindImageSlider(binding, listResponse, product, listener)
            } else {
                bindSingleImage(binding, product.image)
            }
        }

        private fun setupClickListeners(
            binding: ItemProductRedesignBinding,
            product: ProductSmall,
            listener: ProductCardListener
        ) {
            // The listeners capture the product of the current bind and are replaced on every
            // bind, so clicks always report the latest bound item.
            binding.root.setOnClickListener {
                listener.onProductClick(product)
            }

            binding.imgFavorite.setOnClickListener {
                listener.onFavoriteClick(product)
            }

            with(binding) {
                imgAddToCart.setOnClickListener {
                    bindCartState(this, product)
                    listener.onAddToCartClick(product)
                }
                imgPlus.setOnClickListener {
                    bindCartState(this, product)
                    listener.onAddToCartClick(product)
                }
                imgMinus.setOnClickListener {
                    bindCartState(this, product)
                    listener.onFavoriteClick(product)
                }
            }
        }

        private fun bindCartControls(binding: ItemProductRedesignBinding, product: ProductSmall) {
            // clCartCount is shown only when quantity is above zero.
            val isEmpty = product.quantity > 0
            // Quantity text 2, quantity 2 and a displayed progress view make this true. That state
            // hides the add button and the count text and shows the progress views.
            val isCheckPickup =
                binding.tvInCartQuantity.text.toString().toIntOrNull() != null &&
                        binding.tvInCartQuantity.text.toString().toInt() == product.quantity &&
                        (isDisplayed(binding.lavCartProgress) || isDisplayed(
                            binding.lavCartProgressZeroQuantity
                        ))

            // The add button stays invisible when the product is unavailable, has a discountId,
            // lacks an articul, or is in the progress state.
            if (!product.isAvailable || product.discountId.hasValue() || !product.articul.hasValue() || isCheckPickup) {
                invisible(binding.imgAddToCart)
            } else {
                visible(binding.imgAddToCart)
            }

            visibleOrGone(binding.tvInCartQuantity, !isCheckPickup)
            visibleOrGone(binding.lavCartProgress, isCheckPickup)
            visibleOrInvisible(binding.lavCartProgressZeroQuantity, isCheckPickup)
            visibleOrGone(binding.clCartCount, isEmpty)

            // The text is written last because the checks above compare against the value from the
            // previous bind or click.
            binding.tvInCartQuantity.text = product.quantity.toString()
            binding.imgAddToCart.setColorFilter(binding.root.context.getColorCompat(R.color.red))
        }

        fun createDelegate(
            listener: ProductCardListener,
            isMainBigPreview: Boolean,
            isHorizontalOrientationItem: Boolean = true
        ): AdapterDelegate<Diffable<Long>> {
            return DelegateBuilder<ProductCardItem, ItemProductRedesignBinding>(
                ItemProductRedesignBinding::inflate,
                { item: Diffable<*>, _, _ -> item is ProductCardItem }
            ).apply {
                // Stable ids reuse the item id, so ids that fall back to -1 share the same value.
                stableId { it.id }

                // The init block runs when the card is created rather than on each bind. This is
                // why the strike-through on the old price is set here only once.
                init {
                    val priceOld = binding.tvOldPrice
                    priceOld.paintFlags = priceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.imgRating.clipToOutline = true
                }

                bind {
                    binding.tvName.text = item.product.name

                    bindLayout(binding, isHorizontalOrientationItem, isMainBigPreview)

                    bindMedia(binding, item.product, listener, isMainBigPreview)
                    bindLabel(binding, item.product)

                    bindPrices(binding, item.product)
                    bindRating(binding, item.product)
                    bindCartControls(binding, item.product)
                    setupClickListeners(binding, item.product, listener)

                    // This pass runs last so that it overrides the visibility set by the price,
                    // rating and cart helpers above. Because of that, big-preview cards never show
                    // cart, rating or label views.
                    if (isMainBigPreview) {
                        gone(binding.imgAddToCart)
                        gone(binding.tvReviewCount)
                        gone(binding.vDivider)
                        gone(binding.imgRating)
                        gone(binding.tvRating)
                        gone(binding.cwLabel)
                        gone(binding.clCartCount)
                    }
                }
            }.build()
        }
    }
}
