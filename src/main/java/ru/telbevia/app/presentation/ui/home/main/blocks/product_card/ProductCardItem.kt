/*
 * Renders a product card in a RecyclerView list through an adapter delegate: the data class
 * carries the product plus its recommendation block context, and the companion builds the delegate
 * that inflates, binds and watches the card. On each bind the helpers run in a fixed order (size
 * for orientation, image or slider, prices, click listeners, label, rating, cart), each writing
 * straight into the shared view binding of a reused holder, so each one resets the views it
 * touches. Rating and cart visibility depend on the cart quantity text and progress-animation
 * visibility left on the views by the previous bind or by a cart click, so bindRating and bindCart
 * must run after the click listeners are set and before anything else changes that state. An
 * attach callback reports a seen event once the first card of a listing block is drawn on screen.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.product_card

import android.graphics.Paint
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.roundToInt
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductRedesignBinding
import ru.telbevia.app.presentation.global.adapters.ImagesSliderNewAdapter
import ru.telbevia.app.presentation.utills.extension.createShimmerDrawable
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.parseHexColor
import ru.telbevia.core_ui.setHeightFromDimen
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.setVisibleOrInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.drawover.utils.loadForDraw
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.utils.MathUtils

/**
 * One list row: id is both the diff key and the stable id, firstInListingBlock decides whether the
 * seen event is tracked, and source, recomBlockId and blockTitle are passed back through the click
 * and seen callbacks.
 */
data class ProductCardItem(
    override val id: Long,
    val firstInListingBlock: Boolean = false,
    val source: String = "",
    val recomBlockId: String = "unknown",
    val blockTitle: String = "",
    val product: ProductSmall,
): Diffable<Long> {
    /**
     * Returns the new product as the payload only when the same card changed its favorite flag,
     * cart quantity or loading state; for example quantity 1 to 2 yields other.product, while any
     * other difference falls through to the default payload of Diffable.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        if (other is ProductCardItem && other.id == id) {
            if (other.product.favorites != product.favorites || other.product.quantity != product.quantity || other.product.isLoading != product.isLoading) {
                return other.product
            }
        }
        return super.getChangePayload(other)
    }

    companion object {


        /**
         * Both price extras are shown first because a reused holder may have hidden them for a
         * previous product; the later steps hide them again as needed.
         */
        private fun bindPrices(binding: ItemProductRedesignBinding, product: ProductSmall) {
            val context = binding.root.context
            binding.tvDiscount.show()
            binding.tvOldPrice.show()
            binding.tvCurrentPrice.text = product.prices.new.formatNumberRu()
            binding.tvOldPrice.text =
                context.getString(R.string.item_product_price, product.prices.old.formatNumberRu())
            val discount = MathUtils.discount(product.prices.new, product.prices.old)
            // A discount of zero or less hides the badge entirely.
            if (discount > 0) {
                binding.tvDiscount.text = context.getString(R.string.item_product_discount, discount)
            } else {
                binding.tvDiscount.hideGone()
            }
            // When both prices are equal the discount ends invisible, keeping its space, even if
            // the branch above set it gone, and the old price is removed from the layout.
            if (product.prices.new == product.prices.old) {
                binding.tvDiscount.makeInvisible()
                binding.tvOldPrice.hideGone()
            }
        }

        /**
         * Rating views are shown only for a product not in the cart, with a rating above zero, and
         * not in the pending cart state; with quantity 0 and rating 4.6 they are shown, with
         * quantity 2 they are gone.
         */
        private fun bindRating(binding: ItemProductRedesignBinding, product: ProductSmall) {
            val isInCart = product.quantity > 0
            // Reads the quantity text written by the previous bindCart; empty or non-numeric text
            // gives null, which rules out the pending state.
            val cartQuantity = binding.tvInCartQuantity.text.toString().toIntOrNull()
            val cartInProgress = binding.lavCartProgress.isVisible() || binding.lavCartProgressZeroQuantity.isVisible()
            val hasCartQuantity = cartQuantity != null
            // The pending state means the shown quantity still equals the product quantity, a cart
            // animation is visible and the product is loading, i.e. a cart request is still
            // running.
            val shouldBindRating =
                !isInCart && product.rating > 0f && !(hasCartQuantity && cartQuantity == product.quantity && cartInProgress && product.isLoading)
            binding.imgRating.setVisibleOrGone(shouldBindRating)
            binding.vDivider.setVisibleOrGone(shouldBindRating)
            binding.tvRating.setVisibleOrGone(shouldBindRating)
            binding.tvReviewCount.setVisibleOrGone(shouldBindRating)
            // The rating is shown with its fractional part, so 4.6 shows as "4.6".
            binding.tvRating.text = product.rating.toString()
            binding.tvReviewCount.text = product.numberOfReviews.toString()
        }

        /**
         * Used for a missing slider or an empty image list; an empty URL still goes to the loader,
         * which then shows the error drawable or placeholder, and the slider and its indicator are
         * removed from the layout.
         */
        private fun setupSingleImage(binding: ItemProductRedesignBinding, imageUrl: String) {
            binding.imgImage.loadForDraw(imageUrl) {
                crossfade(true)
                // Hardware bitmaps are turned off so the loaded image can be drawn through
                // loadForDraw.
                allowHardware(false)
                error(R.drawable.error_img_loading)
                placeholder(createShimmerDrawable())
            }
            binding.imagesViewPager.hideGone()
            binding.imagesRecyclerIndicator.hideGone()
            binding.imgImage.show()
        }

        private fun bindOrientation(
            binding: ItemProductRedesignBinding,
            isHorizontalOrientationItem: Boolean,
        ) {
            if (isHorizontalOrientationItem) {
                bindHorizontalLayout(binding)
            } else {
                bindVerticalLayout(binding)
            }
        }

        /**
         * Fixed card size for horizontal rows, with all three image areas set to the same height
         * so the single image and the slider line up.
         */
        private fun bindHorizontalLayout(binding: ItemProductRedesignBinding) {
            val root = binding.root
            val context = root.context
            root.setSize(
                width = context.getDimenPixelSize(R.dimen.dimen_146),
                height = context.getDimenPixelSize(R.dimen.dimen_250)
            )
            binding.imgImage.setHeightFromDimen(R.dimen.dimen_94)
            binding.imagesViewPager.setHeightFromDimen(R.dimen.dimen_94)
            binding.imageContainer.setHeightFromDimen(R.dimen.dimen_94)
        }

        /**
         * Vertical cards fill the parent width; the cast requires the parent to supply margin
         * layout params and throws if the params are null or of another type.
         */
        private fun bindVerticalLayout(binding: ItemProductRedesignBinding) {
            val root = binding.root
            val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            val context = root.context
            layoutParams.height =
                context.getDimenPixelSize(R.dimen.dimen_260)
            // End margin is cleared so a full-width card is not shifted.
            layoutParams.marginEnd = 0
            root.layoutParams = layoutParams

            binding.imgImage.setHeightFromDimen(R.dimen.dimen_104)
            binding.imagesViewPager.setHeightFromDimen(R.dimen.dimen_104)
            binding.imageContainer.setHeightFromDimen(R.dimen.dimen_104)
        }

        /**
         * The label is hidden first so a reused holder shows nothing for a product without tags;
         * only the first tag is used, and its colors are applied only when the tag supplies them.
         */
        private fun bindLabel(binding: ItemProductRedesignBinding, product: ProductSmall) {
            binding.tvLabel.hideGone()
            if (!product.tags.isNullOrEmpty()) {
                binding.tvLabel.text = product.tags?.firstOrNull()?.text
                binding.tvLabel.show()
                product.tags?.firstOrNull()?.bgColor?.let {
                    binding.tvLabel.setBackgroundColor(it.parseHexColor())
                }
                product.tags?.firstOrNull()?.textColor?.let {
                    binding.tvLabel.setTextColor(it.parseHexColor())
                }
            }
        }

        /**
         * Called from the cart buttons before the callback so progress shows at once: quantity 0
         * shows the zero-quantity animation and hides the rating views, quantity 3 shows the other
         * animation and the rating views; the count text is removed and the add button kept in
         * place but invisible.
         */
        private fun bindCartProgress(binding: ItemProductRedesignBinding, product: ProductSmall) {
            val isQuantityZero = product.quantity.orZeroInt() < 1
            binding.lavCartProgressZeroQuantity.setVisibleOrGone(isQuantityZero)
            binding.lavCartProgress.setVisibleOrGone(product.quantity.orZeroInt() > 0)
            binding.imgRating.setVisibleOrGone(!isQuantityZero)
            binding.tvRating.setVisibleOrGone(!isQuantityZero)
            binding.vDivider.setVisibleOrGone(!isQuantityZero)
            binding.tvReviewCount.setVisibleOrGone(!isQuantityZero)
            binding.tvInCartQuantity.hideGone()
            binding.imgAddToCart.makeInvisible()
        }

        /**
         * Fills the pager with at most five images and links the dot indicator to it; a tap on any
         * page opens the card like a tap on the root.
         */
        private fun setupImageSlider(
            binding: ItemProductRedesignBinding,
            images: List<String>,
            product: ProductSmall,
            recomBlockId: String,
            recoSource: String,
            onClickCard: (product: ProductSmall, recomBlockId: String, recoSource: String) -> Unit,
        ) {
            (binding.imagesViewPager.children.firstOrNull { it is RecyclerView } as? RecyclerView)
                ?.isNestedScrollingEnabled = false
            // A new adapter is made on every bind, so the slider always shows this product's
            // images.
            binding.imagesViewPager.adapter =
                ImagesSliderNewAdapter(imageList = images, isNeedRecycling = false){
                    onClickCard(product, recomBlockId, recoSource)
                }
            binding.imagesRecyclerIndicator.show()
            (binding.imagesRecyclerIndicator.tag as? TabLayoutMediator)?.detach()
            TabLayoutMediator(
                binding.imagesRecyclerIndicator,
                binding.imagesViewPager,
            ) { tab, position ->
                configureTab(tab, position)
            }.also { binding.imagesRecyclerIndicator.tag = it }.attach()
            binding.imagesViewPager.show()
            binding.imgImage.hideGone()
            // Resets to the first image without animation so a reused holder does not keep the
            // previous product's page.
            binding.imagesViewPager.setCurrentItem(0, false)
        }

        // Indicator tabs are plain dots and need no setup.
        private fun configureTab(tab: TabLayout.Tab, position: Int) {}

        /**
         * Sets the AR badge and favorite icon, then picks the single image or the slider.
         */
        private fun bindCard(
            binding: ItemProductRedesignBinding,
            product: ProductSmall,
            recomBlockId: String,
            recoSource: String,
            onClickCard: (ProductSmall, String, String) -> Unit,
            showSlider: Boolean,
        ) {
            binding.arImageView.setVisibleOrGone(product.isAndroidArAvailable)
            binding.imgFavorite.setImageResource(if (product.favorites) R.drawable.ic_favorite_selected_redesign else R.drawable.ic_favorite_unselected_redesign)
            // At most five images go to the slider. The single image is used when the slider
            // is off or the list is empty.
            val images = product.images?.take(5) ?: emptyList()
            if (!showSlider || images.isEmpty()) {
                setupSingleImage(binding, product.image.orEmpty())
            } else {
                setupImageSlider(binding, images, product, recomBlockId, recoSource, onClickCard)
            }
        }

        /**
         * Listeners capture the product of this bind and are replaced on every bind, so a reused
         * holder never acts on an older product.
         */
        private fun setupOnClickListeners(
            binding: ItemProductRedesignBinding,
            product: ProductSmall,
            recomBlockId: String,
            recoSource: String,
            onRemoveFavorite: (product: ProductSmall, recomBlockId: String, recoSource: String) -> Unit,
            onAddFavorite: (product: ProductSmall, recomBlockId: String, recoSource: String) -> Unit,
            onRemoveFromBasket: (product: ProductSmall, src: String) -> Unit,
            onAddToBasket: (product: ProductSmall, src: String, recomBlockId: String) -> Unit,
            onClickCard: (product: ProductSmall, recomBlockId: String, recoSource: String) -> Unit,
        ) {
            binding.root.setOnClickListener {
                onClickCard(product, recomBlockId, recoSource)
            }
            binding.imgFavorite.setOnClickListener {
                // The favorite flag read here is the one bound last; a new payload rebinds and
                // replaces this listener.
                if (product.favorites) {
                    onRemoveFavorite(product, recomBlockId, recoSource)
                } else {
                    onAddFavorite(product, recomBlockId, recoSource)
                }
            }
            // Add and plus share the same path; minus passes only the source to its callback.
            binding.imgAddToCart.setOnClickListener {
                bindCartProgress(binding, product)
                onAddToBasket(product, recomBlockId, recoSource)
            }
            binding.imgPlus.setOnClickListener {
                bindCartProgress(binding, product)
                onAddToBasket(product, recomBlockId, recoSource)
            }
            binding.imgMinus.setOnClickListener {
                bindCartProgress(binding, product)
                onRemoveFromBasket(product, recoSource)
            }
        }

        /**
         * Shows the add button only for an available product with no discountId and a non-empty
         * articul that is not in the pending state.
         */
        private fun bindCart(binding: ItemProductRedesignBinding, product: ProductSmall) {
            val isInCart = product.quantity > 0
            val cartQuantity = binding.tvInCartQuantity.text.toString().toIntOrNull()
            val cartInProgress =
                binding.lavCartProgress.isVisible() || binding.lavCartProgressZeroQuantity.isVisible()
            val hasCartQuantity = cartQuantity != null


            // Pending example: text shows "2", quantity is 2, an animation was shown by a click
            // and isLoading is true, so the add button turns invisible, both animations stay up
            // and the count text is gone until a bind with isLoading false shows the new quantity.
            val shouldBindAddToCart =
                product.isAvailable && !product.discountId.isNotNullOrEmpty() && product.articul.isNotNullOrEmpty() && !(hasCartQuantity && cartQuantity == product.quantity && cartInProgress && product.isLoading)
            if (shouldBindAddToCart) {
                binding.imgAddToCart.show()
            } else {
                binding.imgAddToCart.makeInvisible()
            }
            binding.lavCartProgressZeroQuantity.setVisibleOrInvisible(hasCartQuantity && cartQuantity == product.quantity && cartInProgress && product.isLoading)
            // The plus and minus block appears only when the quantity is above zero.
            binding.clCartCount.setVisibleOrGone(isInCart)
            binding.lavCartProgress.setVisibleOrGone(hasCartQuantity && cartQuantity == product.quantity && cartInProgress && product.isLoading)
            binding.tvInCartQuantity.hideGone()
            binding.tvInCartQuantity.setVisibleOrGone(!(hasCartQuantity && cartQuantity == product.quantity && cartInProgress && product.isLoading))
            binding.tvInCartQuantity.text = product.quantity.toString()

            val context = binding.root.context
            // The tint is set again on every bind, so the add icon is always red.
            binding.imgAddToCart.setColorFilter(context.getColorFromRes(R.color.red))
        }

        /**
         * Builds the delegate once per list; the orientation and slider flags apply to every card
         * it binds, and all callbacks receive the card's block context.
         */
        fun delegate(
            onRemoveFavorite: (product: ProductSmall, recomBlockId: String, recoSource: String) -> Unit,
            onAddFavorite: (product: ProductSmall, recomBlockId: String, recoSource: String) -> Unit,
            onRemoveFromBasket: (product: ProductSmall, src: String) -> Unit,
            onAddToBasket: (product: ProductSmall, src: String, recomBlockId: String) -> Unit,
            onClickCard: (product: ProductSmall, recomBlockId: String, recoSource: String) -> Unit,
            seenEvent: (blockTitle: String, recomBlockId: String, recoSource: String) -> Unit,
            isHorizontalOrientationItem: Boolean = true,
            showSlider: Boolean = true,
        ): AdapterDelegate<Diffable<*>> {
            // Claims only ProductCardItem entries of the list.
            val builder = DelegateBuilder<ProductCardItem, ItemProductRedesignBinding>(
                ItemProductRedesignBinding::inflate
            ) { diffable, _, _ ->
                diffable is ProductCardItem
            }
            builder.stableId { it.id }
            // Runs once per created holder: the strike-through on the old price and the outline
            // clipping of the rating icon persist across rebinds.
            builder.init {
                binding.tvOldPrice.paintFlags =
                    binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.imgRating.clipToOutline = true
            }
            // Every bind redraws the whole card, including payload binds after a favorite,
            // quantity or loading change.
            builder.bind {
                binding.tvName.text = item.product.name

                bindOrientation(binding, isHorizontalOrientationItem)
                bindCard(binding, item.product, item.recomBlockId, item.source, onClickCard, showSlider)
                bindPrices(binding, item.product)
                setupOnClickListeners(
                    binding, item.product, item.recomBlockId, item.source,
                    onRemoveFavorite, onAddFavorite, onRemoveFromBasket, onAddToBasket, onClickCard
                )
                bindLabel(binding, item.product)
                bindRating(binding, item.product)
                bindCart(binding, item.product)
            }
            builder.callback {
                setOnViewAttachedToWindow { provider: ItemProvider<*>, viewHolder: RecyclerView.ViewHolder ->
                    val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnViewAttachedToWindow
                    val productItem =
                        provider.get(bindingAdapterPosition) as? ProductCardItem ?: return@setOnViewAttachedToWindow
                    // Only the first card of a listing block reports the seen event for the whole
                    // block.
                    if (!productItem.firstInListingBlock) return@setOnViewAttachedToWindow

                    // Reports the block as seen once its first card is actually visible on screen.
                    val targetView = viewHolder.itemView
                    // Checks on each frame before drawing; it always returns true so drawing is
                    // never cancelled.
                    val listener = object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // isShown is false while the view or any ancestor is hidden, so the
                            // check waits for a later frame.
                            if (!targetView.isShown) return true
                            val visibleRect = Rect()
                            val isGlobalVisible =
                                targetView.getGlobalVisibleRect(visibleRect) &&
                                    visibleRect.width() > 0 &&
                                    visibleRect.height() > 0
                            // On the first frame with a non-empty on-screen area the listener
                            // removes itself and clears the tag, so the event fires once per
                            // attachment; a later re-attach registers a new listener and can
                            // report again.
                            if (isGlobalVisible) {
                                val observer = targetView.viewTreeObserver
                                if (observer.isAlive) {
                                    observer.removeOnPreDrawListener(this)
                                }
                                targetView.setTag(R.id.product_card_seen_pre_draw_listener, null)
                                seenEvent(productItem.blockTitle, productItem.recomBlockId, productItem.source)
                            }
                            return true
                        }
                    }

                    // The tag keeps the listener so the detach callback can find and remove it.
                    targetView.setTag(R.id.product_card_seen_pre_draw_listener, listener)
                    targetView.viewTreeObserver.addOnPreDrawListener(listener)
                }
                // A card detached before it was ever visible still has its listener; it is removed
                // here so it cannot fire for a view that left the screen.
                setOnViewDetachedFromWindow { _: ItemProvider<*>, viewHolder: RecyclerView.ViewHolder ->
                    val targetView = viewHolder.itemView
                    (targetView.getTag(R.id.product_card_seen_pre_draw_listener) as? ViewTreeObserver.OnPreDrawListener)
                        ?.let { listener ->
                            val observer = targetView.viewTreeObserver
                            // Removing a listener from an observer that is no longer alive throws,
                            // so it is checked first.
                            if (observer.isAlive) {
                                observer.removeOnPreDrawListener(listener)
                            }
                            targetView.setTag(R.id.product_card_seen_pre_draw_listener, null)
                        }
                }
            }
            // Returns the configured delegate for the list adapter.
            return builder.build()
        }
    }
}
