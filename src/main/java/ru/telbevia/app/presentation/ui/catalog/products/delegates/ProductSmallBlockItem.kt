/*
 * Builds one small product card in a RecyclerView list, using the stableIdDelegate DSL from the
 * adapter-delegates library. Each ProductSmallBlockItem wraps a ProductSmall plus an optional
 * block name and id, which are passed back through every click and tracking callback.
 * createDelegate captures the callbacks and two layout flags, and its bind block runs a fixed
 * chain of private bind helpers. Because views are recycled, those helpers set or reset the
 * visibility and content of each view they touch on every bind. Click handlers switch views into a
 * progress state at once and then call the callbacks; only the next bind, with new product data,
 * restores the normal views.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductSmallBinding
import ru.telbevia.app.presentation.global.adapters.ImagesSliderNewAdapter
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.app.presentation.utills.extension.applyRelativeSize
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.setDrawablesRelative
import ru.telbevia.app.presentation.utills.mediator.TabLayoutMediatorForRecyclerView
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.parseHexColor
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.setVisibleOrInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.drawover.utils.loadImage
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.utils.MathUtils

/**
 * List item for the diffing adapter. Its diff id is the numeric product id.
 * shouldShowScaleAnimation is a var because the onboarding animation's end listener sets it to
 * false on this instance, so the overlay plays only until it finishes once.
 */
data class ProductSmallBlockItem(
    val product: ProductSmall,
    val blockName: String? = null,
    val blockId: String? = null,
    var shouldShowScaleAnimation: Boolean = false,
    val isNotFromQuery: Boolean = true,
) : Diffable<Long> {

    /**
     * Parsed once at construction: an id of "123" gives 123, and a non-numeric id gives -1, so
     * every item with a non-numeric id shares id -1.
     */
    private val productId: Long = product.id.toLongOrNull() ?: -1L

    /**
     * Returns a custom payload only when the other item is a ProductCardItem with the same id and
     * a different favorites or quantity value, and that payload is the other product's quantity.
     * Equal favorites and quantity, another ProductSmallBlockItem or any other type all fall back
     * to the default payload.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        return if (other is ProductCardItem && other.id == id) {
            if (
                other.product.favorites == product.favorites
                && other.product.quantity == product.quantity
            ) super.getChangePayload(other)
            else other.product.quantity
        } else super.getChangePayload(other)
    }

    /**
     * Returns the value cached in productId, so the string is not parsed again on each diff
     * comparison.
     */
    override val id: Long
        get() = productId

    companion object {

        /**
         * itemWidth drives the size of the card and image views. arePreviewDetailsNewShown picks
         * the new name view, the waiting-rating text and the size/colour row. isOptionTextShown
         * picks, inside that row, between plain options text and colour or size details.
         */
        fun createDelegate(
            onRemoveFavorite: (ProductSmall, String?, String?) -> Unit,
            onAddFavorite: (ProductSmall, String?, String?) -> Unit,
            onRemoveFromBasket: (ProductSmall, Boolean, String?, String?) -> Unit,
            onAddToBasket: (ProductSmall, Boolean, String?, String?) -> Unit,
            onClickCard: (ProductSmall, String?, String?) -> Unit,
            onImageScaled: () -> Unit,
            onImageSwiped: () -> Unit,
            trackOnImageScaledEvent: (String?, String?) -> Unit,
            onPlanningOnline: () -> Unit,
            itemWidth: Int,
            arePreviewDetailsNewShown: Boolean,
            isOptionTextShown: Boolean,
        ) = stableIdDelegate<ProductSmallBlockItem, ItemProductSmallBinding>(
            { layoutInflater, parent, _ -> ItemProductSmallBinding.inflate(layoutInflater, parent, false) },
        ) {
            // Drops the image slider's adapter when the holder is recycled; bindImages installs a
            // fresh adapter only when the next product has more than one image.
            onViewRecycled {
                binding.imagesViewPager.adapter = null
            }

            // The order of these calls matters. Sizes are set before images load, and click
            // listeners are attached after every view state is set. The onboarding overlay comes
            // last, so its visibility wins over the hideGone done by the visibility listener
            // during the same bind.
            bind {
                binding.run {
                    val product = item.product

                    bindImageSize(
                        this,
                        itemWidth,
                    )

                    bindImages(
                        this,
                        product,
                        item.blockName,
                        item.blockId,
                        onClickCard,
                        onImageSwiped
                    )
                    initOnVisibilityListener(
                        binding,
                        item,
                        onImageScaled,
                        trackOnImageScaledEvent
                    )

                    bindStatusText(product)
                    bindFavoritesState(product)
                    bindNames(this, product, arePreviewDetailsNewShown)
                    bindRating(this, product, arePreviewDetailsNewShown)
                    bindPrice(this, product)
                    bindBonus(this, product)

                    bindPlanningOnline(this, product, onPlanningOnline)
                    bindBasketState(this, product)
                    bindTag(this, product)
                    setupOnClickListeners(
                        this,
                        product,
                        item.blockName,
                        item.blockId,
                        onClickCard,
                        onRemoveFavorite,
                        onAddFavorite,
                        onRemoveFromBasket,
                        onAddToBasket,
                    )
                    bindOptions(
                        this,
                        product,
                        arePreviewDetailsNewShown,
                        isOptionTextShown
                    )
                    bindScaleOnBoardingAnimation(
                        this,
                        item,
                        itemWidth,
                    )

                }
            }

        }

        /**
         * The view is hidden first and then set again from planningOnline. The click listener is
         * set only on products with planningOnline, and while that flag is false the view stays
         * gone, so no click reaches it.
         */
        private fun bindPlanningOnline(
            itemBinding: ItemProductSmallBinding,
            product: ProductSmall,
            onPlanningOnline: () -> Unit
        ) {
            with(itemBinding) {
                planningOnlineTextView.hideGone()
                if (product.planningOnline) {
                    planningOnlineTextView.setVisibility(View.VISIBLE)
                    planningOnlineTextView.setOnClickListener {
                        onPlanningOnline()
                    }
                } else {
                    planningOnlineTextView.setVisibility(View.GONE)
                }
            }
        }

        /**
         * When imageContainer reports itself visible, hides the scale-onboarding overlay, calls
         * onImageScaled and reports the item's block name and id to trackOnImageScaledEvent. The
         * item captured here is the one from the current bind.
         */
        private fun initOnVisibilityListener(
            itemBinding: ItemProductSmallBinding,
            it: ProductSmallBlockItem,
            onImageScaled: () -> Unit,
            trackOnImageScaledEvent: (String?, String?) -> Unit
        ) {
            itemBinding.imageContainer.setVisibilityListener { isVisible ->
                if (isVisible) {
                    itemBinding.scaleAnimationOnboarding.container.hideGone()
                    onImageScaled()
                    trackOnImageScaledEvent(it.blockName, it.blockId)
                }
            }
        }

        /**
         * Despite its name, the flag is true only when quantity is above zero. The add button
         * shows only for an available product with no discountId, a non-empty articul and quantity
         * 0. Example: an available product with quantity 2 hides the add button, shows the
         * plus/minus container and sets the quantity text to "2".
         */
        private fun ItemProductSmallBinding.bindBasketState(
            itemBinding: ItemProductSmallBinding,
            product: ProductSmall,
        ) {
            with(itemBinding) {
                val quantityIsNotNullOrEmpty = product.quantity > 0

                if (
                    product.isAvailable
                    && !product.discountId.isNotNullOrEmpty()
                    && product.articul.isNotNullOrEmpty()
                    && !quantityIsNotNullOrEmpty
                ) {
                    addInBasketButton.show()
                } else {
                    addInBasketButton.makeInvisible()
                }
                // These lines undo what bindBasketProgress changed after a click: they show the
                // quantity again and hide both spinners.
                productQuantity.setVisibleOrGone(true)
                this.progressAddInBasket.setVisibleOrInvisible(false)
                this.basketProgress.setVisibleOrInvisible(false)
                this.plusMinusContainer.setVisibleOrInvisible(
                    quantityIsNotNullOrEmpty && product.isAvailable
                )

                productQuantity.text = product.quantity.toString()
            }
        }

        /**
         * Shows a spinner where the user clicked. With quantity 0 (or null via orZeroInt) it is
         * the add-button spinner; otherwise it is the plus/minus spinner. The quantity and add
         * button stay hidden until the next bind.
         */
        private fun ItemProductSmallBinding.bindBasketProgress(product: ProductSmall) {
            progressAddInBasket.setVisibleOrGone(product.quantity.orZeroInt() < 1)
            basketProgress.setVisibleOrGone(product.quantity.orZeroInt() > 0)
            productQuantity.hideGone()
            addInBasketButton.makeInvisible()
        }

        /**
         * A planning-online product always shows the fixed description string instead of its
         * statusText.
         */
        private fun ItemProductSmallBinding.bindStatusText(product: ProductSmall) {
            if (product.planningOnline) {
                descriptionTextView.setText(R.string.item_product_planning_online_description)
            } else {
                descriptionTextView.text = product.statusText
            }
        }

        /**
         * Clears any spinner left by a favorites click. Products with a discountId get an
         * invisible heart, which still holds its place in the layout. A null favorites value reads
         * as not selected.
         */
        private fun ItemProductSmallBinding.bindFavoritesState(product: ProductSmall) {
            this.favoritesProgress.setVisibility(View.GONE)
            this.favoritesImageView.setVisibility(
                if (product.discountId != null) View.INVISIBLE else View.VISIBLE
            )
            favoritesImageView.isSelected = product.favorites.orFalse()
        }

        /**
         * Both name views receive the text and only one is visible, so switching the flag needs no
         * rebinding of the text.
         */
        private fun ItemProductSmallBinding.bindNames(
            itemBinding: ItemProductSmallBinding,
            product: ProductSmall,
            arePreviewDetailsNewShown: Boolean
        ) {
            nameTextView.text = product.name
            newNameTextView.text = product.name

            nameTextView.setVisibility(if (arePreviewDetailsNewShown) View.GONE else View.VISIBLE)
            newNameTextView.setVisibility(if (arePreviewDetailsNewShown) View.VISIBLE else View.GONE)
        }

        /**
         * Uses at most the first 5 images, and a null list counts as empty. Two or more images
         * build the slider. Zero or one image loads product.image into the single image view
         * instead of using the list's entry.
         */
        private fun ItemProductSmallBinding.bindImages(
            itemBinding: ItemProductSmallBinding,
            product: ProductSmall,
            blockName: String?,
            blockId: String?,
            onClickCard: (ProductSmall, String?, String?) -> Unit,
            onImageSwiped: () -> Unit
        ) {
            this.arImageView.setVisibleOrGone(product.isAndroidArAvailable)
            itemBinding.bindFavoritesState(product)
            val images = product.images?.take(5) ?: emptyList()
            if (images.size > 1) {
                setupImageSlider(
                    itemBinding,
                    images,
                    product,
                    blockName,
                    blockId,
                    onClickCard,
                    onImageSwiped,
                )
            } else {
                bindSingleImage(itemBinding, product.image)
            }
        }

        /**
         * Hides the slider and its indicator so a recycled holder that last showed a slider shows
         * only the single image.
         */
        private fun ItemProductSmallBinding.bindSingleImage(
            itemBinding: ItemProductSmallBinding,
            imageUrl: String?,
        ) {
            this.productImageView.loadImage(
                imageUrl,
                listener = { }
            )
            imagesViewPager.hideGone()
            imagesRecyclerIndicator.hideGone()
            productImageView.show()
        }

        // Keeps the parent list from taking over horizontal swipes on the slider
        private val sliderTouchListener = object : RecyclerView.OnItemTouchListener {
            // Runs on every event the slider sees, including the first touch down. Returning false
            // lets the slider keep handling its own scrolling while the parent is told not to
            // intercept.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                rv.parent?.requestDisallowInterceptTouchEvent(true)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        }

        /**
         * Builds a new slider adapter on each bind, and a tap on any image forwards to onClickCard
         * with this product and block. sliderTouchListener is one shared object, so it is removed
         * before being added to keep a rebound pager from holding it twice.
         */
        private fun setupImageSlider(
            itemBinding: ItemProductSmallBinding,
            images: List<String>,
            product: ProductSmall,
            blockName: String?,
            blockId: String?,
            onClickCard: (ProductSmall, String?, String?) -> Unit,
            onImageSwiped: () -> Unit
        ) {
            itemBinding.imagesViewPager.adapter = ImagesSliderNewAdapter(
                images,
                true,
            ) { onClickCard(product, blockName, blockId) }
            // Keeps the parent list from taking over horizontal swipes on the slider
            itemBinding.imagesViewPager.removeOnItemTouchListener(sliderTouchListener)
            itemBinding.imagesViewPager.addOnItemTouchListener(sliderTouchListener)

            // Clears tabs from a previous bind before the mediator attaches, so indicator dots do
            // not pile up on a recycled holder.
            itemBinding.imagesRecyclerIndicator.removeAllTabs()
            itemBinding.imagesRecyclerIndicator.show()
            // Tab setup is a no-op. The lambda given to attach is what calls onImageSwiped.
            TabLayoutMediatorForRecyclerView(
                itemBinding.imagesViewPager,
                itemBinding.imagesRecyclerIndicator,
                { _, _ -> }
            ).attach { _, _ -> onImageSwiped() }
            // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener, so the snap helper is attached only on the first bind of this
            // pager.
            if (itemBinding.imagesViewPager.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(itemBinding.imagesViewPager)
            }
            itemBinding.imagesViewPager.show()
            itemBinding.productImageView.hideGone()
            // The slider starts at adapter position 1, not 0.
            itemBinding.imagesViewPager.scrollToPosition(1)
        }

        /**
         * Each listener captures the product from this bind. The favorites tap swaps the heart for
         * a spinner and picks remove or add from the favorites value at bind time. The add button
         * and plus both call onAddToBasket with true, and minus calls onRemoveFromBasket with
         * true.
         */
        private fun setupOnClickListeners(
            itemBinding: ItemProductSmallBinding,
            product: ProductSmall,
            blockName: String?,
            blockId: String?,
            onClickCard: (ProductSmall, String?, String?) -> Unit,
            onRemoveFavorite: (ProductSmall, String?, String?) -> Unit,
            onAddFavorite: (ProductSmall, String?, String?) -> Unit,
            onRemoveFromBasket: (ProductSmall, Boolean, String?, String?) -> Unit,
            onAddToBasket: (ProductSmall, Boolean, String?, String?) -> Unit
        ) {
            itemBinding.root.setOnClickListener {
                onClickCard(product, blockName, blockId)
            }
            itemBinding.favoritesImageView.setOnClickListener {
                itemBinding.favoritesProgress.setVisibility(View.VISIBLE)
                itemBinding.favoritesImageView.setVisibility(View.INVISIBLE)
                if (product.favorites) {
                    onRemoveFavorite(product, blockName, blockId)
                } else {
                    onAddFavorite(product, blockName, blockId)
                }
            }
            itemBinding.addInBasketButton.setOnClickListener {
                itemBinding.bindBasketProgress(product)
                onAddToBasket(product, true, blockName, blockId)
            }
            itemBinding.productPlus.setOnClickListener {
                itemBinding.bindBasketProgress(product)
                onAddToBasket(product, true, blockName, blockId)
            }
            itemBinding.productMinus.setOnClickListener {
                itemBinding.bindBasketProgress(product)
                onRemoveFromBasket(product, true, blockName, blockId)
            }
        }


        /**
         * Planning-online products hide the whole rating block. Otherwise numbers show only when
         * quantity is below 1 and rating is above 0. Example: quantity 0 and rating 4.5 shows
         * "4.5". Quantity 1 hides the numbers, and the waiting text also stays hidden because
         * quantity is not below 1.
         */
        private fun ItemProductSmallBinding.bindRating(
            itemBinding: ItemProductSmallBinding,
            product: ProductSmall,
            arePreviewDetailsNewShown: Boolean
        ) {
            if (!product.planningOnline) {
                ratingContainer.setVisibility(View.VISIBLE)
                if (product.quantity < 1 && product.rating > 0f) {
                    ratingNumbersContainer.setVisibility(View.VISIBLE)
                    waitingRatingTextView.setVisibility(View.GONE)
                    ratingTextView.text = product.rating.toString()
                    numReviewsTextView.text = product.numberOfReviews.toString()
                } else {
                    ratingNumbersContainer.setVisibility(View.GONE)
                    waitingRatingTextView.setVisibility(
                        if (arePreviewDetailsNewShown && product.quantity < 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    )
                }
            } else {
                ratingContainer.setVisibility(View.GONE)
            }
        }

        /**
         * Both discount views are shown first, because a recycled holder may have hidden them. The
         * final character of the formatted price is drawn at 90% size. Example: new 900 and old
         * 1000 shows the discount from MathUtils.discount; equal or higher new prices hide both
         * views.
         */
        private fun ItemProductSmallBinding.bindPrice(
            itemBinding: ItemProductSmallBinding,
            product: ProductSmall
        ) {
            itemBinding.run {
                discountTextView.show()
                oldPriceTextView.show()
                priceTextView.text = root.context.getString(
                    R.string.item_product_price,
                    product.prices.new.formatNumberRu()
                )
                priceTextView.applyRelativeSize(
                    priceTextView.text.length - 1,
                    priceTextView.text.length,
                    0.9f,
                )
                oldPriceTextView.text = root.context.getString(
                    R.string.item_product_price,
                    product.prices.old.formatNumberRu()
                )
                if (product.prices.new < product.prices.old) {
                    discountTextView.text = root.context.getString(
                        R.string.item_product_discount,
                        MathUtils.discount(product.prices.new, product.prices.old)
                    )
                } else if (product.prices.new >= product.prices.old) {
                    discountTextView.hideGone()
                    oldPriceTextView.hideGone()
                }
            }
        }

        /**
         * The top layout's 1:1 ratio is set again on each bind. The bonus shows when bonusForBuy
         * is at least 10% of the new price. Example: price 1000 gives a threshold of 100, so a
         * bonus of 150 shows and 50 hides the view and clears its text.
         */
        private fun ItemProductSmallBinding.bindBonus(
            itemBinding: ItemProductSmallBinding,
            product: ProductSmall
        ) {
            with(itemBinding) {
                val layoutParams: ConstraintLayout.LayoutParams =
                    topConstraintLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "W,1:1"
                topConstraintLayout.layoutParams = layoutParams
                if (product.bonusForBuy >= product.prices.new * 0.1) {
                    bonusTextView.setTextColor(
                        root.context.getColorFromRes(R.color.white_FFFFFF)
                    )
                    bonusTextView.setBackgroundResource(R.drawable.product_bonus_elevated_bg)
                    bonusTextView.setDrawablesRelative(
                        root.context.getDrawableCompat(R.drawable.ic_bonuses_product_details)
                    )
                    bonusTextView.text =
                        root.context.getString(
                            R.string.products_bonuses_format,
                            product.bonusForBuy
                        )
                    bonusTextView.show()
                } else {
                    bonusTextView.hideGone()
                    bonusTextView.text = ""
                }
            }
        }

        /**
         * With the new preview details on, all child views are reset first and then one mode fills
         * them. Options-text mode shows optionsText only when it is non-empty. The other mode
         * shows colours or, failing that, size. With the flag off, the whole row is gone.
         */
        private fun ItemProductSmallBinding.bindOptions(
            itemBinding: ItemProductSmallBinding,
            product: ProductSmall,
            arePreviewDetailsNewShown: Boolean,
            isOptionTextShown: Boolean
        ) {
            if (arePreviewDetailsNewShown) {
                itemBinding.sizeAndColorLinearLayout.setVisibility(View.VISIBLE)
                itemBinding.colorsLayout.setVisibility(View.GONE)
                itemBinding.currentSizeTextView.setVisibility(View.GONE)
                itemBinding.otherSizeOrColorCountTextView.setVisibility(View.INVISIBLE)

                if (isOptionTextShown) {
                    itemBinding.currentSizeTextView.background =
                        itemBinding.root.context.getDrawableCompat(R.drawable.background_shimmer_color_radius_4)
                    itemBinding.currentSizeTextView.setTextColor(
                        itemBinding.root.context.getColorFromRes(
                            R.color.color_4D4D4D
                        )
                    )
                    if (product.optionsText.isNotNullOrEmpty()) {
                        itemBinding.currentSizeTextView.text = product.optionsText
                        itemBinding.currentSizeTextView.setVisibility(View.VISIBLE)
                    }
                } else {
                    itemBinding.currentSizeTextView.background =
                        itemBinding.root.context.getDrawableCompat(R.drawable.background_stroked_black_rounded_by_four)
                    itemBinding.currentSizeTextView.setTextColor(
                        itemBinding.root.context.getColorFromRes(
                            R.color.black
                        )
                    )
                    val colors = product.colors
                    val otherColorsCount = product.otherColorsCount ?: 0
                    // Colours win when there are two or more, or one plus a positive
                    // otherColorsCount. Example: two colours and 4 others show two swatches and
                    // the "more" text with 4. One colour, no others and size "M" falls to the size
                    // branch. Up to 3 colours are submitted, and only if the layout's adapter is
                    // an AsyncListDifferDelegationAdapter.
                    if (colors != null && (colors.size > 1 || colors.size > 0 && otherColorsCount > 0)) {
                        itemBinding.colorsLayout.setVisibility(View.VISIBLE)
                        val colorItems = colors.take(3).map { ColorItem(it) }
                        (itemBinding.colorsLayout.adapter as? AsyncListDifferDelegationAdapter<ColorItem>)?.submitItems(
                            colorItems
                        )
                        if (otherColorsCount > 0) {
                            itemBinding.otherSizeOrColorCountTextView.text =
                                itemBinding.root.context.getString(
                                    R.string.item_product_more_other,
                                    otherColorsCount
                                )
                            itemBinding.otherSizeOrColorCountTextView.setVisibility(View.VISIBLE)
                        } else {
                            itemBinding.otherSizeOrColorCountTextView.setVisibility(View.INVISIBLE)
                        }
                    } else if (product.size != null) {
                        itemBinding.currentSizeTextView.text = product.size
                        itemBinding.currentSizeTextView.setVisibility(View.VISIBLE)

                        // Unlike the colour branch, there is no else here. The "more" text keeps
                        // the INVISIBLE state set at the start of this method.
                        if (!product.otherSizesCount.isNullOrZero()) {
                            itemBinding.otherSizeOrColorCountTextView.text =
                                itemBinding.root.context.getString(
                                    R.string.item_product_more_other,
                                    product.otherSizesCount
                                )
                            itemBinding.otherSizeOrColorCountTextView.setVisibility(View.VISIBLE)
                        }
                    }
                }
            } else {
                itemBinding.sizeAndColorLinearLayout.setVisibility(View.GONE)
            }
        }

        private fun ItemProductSmallBinding.bindTag(
            itemBinding: ItemProductSmallBinding,
            product: ProductSmall
        ) {
            // Only the first tag is shown; with null or empty tags the view stays invisible and
            // keeps its space.
            itemBinding.tagTextView.makeInvisible()
            product.tags?.firstOrNull()?.let { largeTag ->
                itemBinding.tagTextView.text = largeTag.text
                itemBinding.tagTextView.show()
                // mutate() gives this view its own drawable state, so tinting does not spread to
                // other views sharing the same background resource.
                val tagBackground = itemBinding.tagTextView.background?.mutate()
                // The original text colours are stored in the view's tag on the first bind. A
                // later tag without textColor then restores them instead of keeping a colour left
                // from a previous product.
                val defaultTextColors = itemBinding.tagTextView.tag as? ColorStateList
                    ?: itemBinding.tagTextView.textColors.also { itemBinding.tagTextView.tag = it }
                largeTag.bgColor?.let {
                    tagBackground?.setTint(it.parseHexColor())
                } ?: tagBackground?.setTintList(null)
                largeTag.textColor?.let {
                    itemBinding.tagTextView.setTextColor(it.parseHexColor())
                } ?: itemBinding.tagTextView.setTextColor(defaultTextColors)
            }
        }


        private fun ItemProductSmallBinding.bindScaleOnBoardingAnimation(
            itemBinding: ItemProductSmallBinding,
            item: ProductSmallBlockItem,
            itemWidth: Int,
        ) {
            // The overlay uses the same width-to-height ratio as the images in bindImageSize, so
            // it covers the image area.
            itemBinding.scaleAnimationOnboarding.container.setSize(
                itemWidth,
                (itemWidth / 1.5490196078431373).toInt(),
            )
            // Old listeners are removed first so repeated binds do not stack listeners that hold
            // earlier items. When the animation ends, the item's flag is cleared and the overlay
            // hidden.
            itemBinding.scaleAnimationOnboarding.animation.removeAllAnimatorListeners()
            itemBinding.scaleAnimationOnboarding.animation.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                item.shouldShowScaleAnimation = false
                itemBinding.scaleAnimationOnboarding.container.hideGone()
                }
            })
            if (item.shouldShowScaleAnimation) {
                itemBinding.scaleAnimationOnboarding.container.show()
                itemBinding.scaleAnimationOnboarding.animation.playAnimation()
            } else {
                itemBinding.scaleAnimationOnboarding.container.hideGone()
            }
        }

        private fun ItemProductSmallBinding.bindImageSize(
            itemBinding: ItemProductSmallBinding,
            itemWidth: Int
        ) {
            itemBinding.run {
                root.setSize(itemWidth)
                // Height comes from itemWidth divided by a fixed ratio and truncated. For example,
                // 400 gives 258.23, which becomes 258. The image view, the slider and the
                // container all share that size.
                val height = (itemWidth / 1.5490196078431373).toInt()
                productImageView.setSize(itemWidth, height)
                imagesViewPager.setSize(itemWidth, height)
                imageContainer.setSize(itemWidth, height)
            }
        }
    }

}
