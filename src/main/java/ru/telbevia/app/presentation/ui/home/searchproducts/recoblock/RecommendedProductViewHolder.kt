/*
 * Binds one recommended product card in search results: name, single image or looping image
 * slider, first tag, status, prices, discount, rating, favorites and basket controls. bind stores
 * the product, resets the card and rebuilds every part, while bindPayload applies partial progress
 * and favorites updates to the product already stored. The product and loading fields are shared
 * state: listeners set once in init read product at tap time, and loading suppresses slider taps
 * while a basket request runs. Basket and favorites taps go to ActionListener with adapter
 * position and blockPosition, and card or slider taps go to navigateToProductDetails.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.recoblock

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemRecommendedProductAtSearchBinding
import ru.telbevia.app.presentation.global.adapters.ImagesSliderAdapter
import ru.telbevia.app.presentation.global.enums.LayoutType
import ru.telbevia.app.presentation.ui.home.searchproducts.recoblock.comparator.RecoProductPayload
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.loadImage
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.setPaddings
import ru.telbevia.app.presentation.utills.extension.setStatusText
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.setVisibleOrInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.Tag
import ru.telbevia.utils.MathUtils

/**
 * blockPosition is never read here except to pass it unchanged to every ActionListener call. When
 * withAddToBasket is false, the add button is hidden and the plus/minus group stays invisible
 * whatever the quantity.
 */
class RecommendedProductViewHolder(
    private val binding: ItemRecommendedProductAtSearchBinding,
    private val actionListener: ActionListener,
    private val navigateToProductDetails: (
        String?,
        String?,
        String?,
        String?,
        String?,
        String?,
        String?
    ) -> Unit,
    private val showSlider: Boolean,
    private val blockPosition: Int = -1,
    private val withAddToBasket: Boolean = true
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first slider setup and reused for every later bind of this holder. Its tap
     * callback reads product at tap time and ignores taps while loading is true.
     */
    private val sliderAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ImagesSliderAdapter {
            if (!loading) {
                product?.let(::navigateToProduct)
            }
        }
    }

    /**
     * Null until the first bind. Navigation and favorites taps do nothing while it is null, but
     * quantity taps still reach the listener with a null product.
     */
    private var product: ProductSmall? = null

    /**
     * One snap helper per holder, reattached on each slider setup rather than recreated.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Holds the last isLoading value given to updateLoadingState. bind resets it to false before
     * the card is redrawn.
     */
    private var loading: Boolean = false

    /**
     * Listeners are attached once and read the product field at tap time, so they follow whatever
     * item the holder was last bound to.
     */
    init {
        applyStaticStyles(binding)
        bindClickListeners(binding)
    }

    /**
     * Partial update path. No branch replaces product, so the quantity and favorites state it
     * redraws come from the object stored by the last bind.
     */
    fun bindPayload(payload: RecoProductPayload) = with(binding) {
        when (payload) {
            is RecoProductPayload.ShowFavoritesProgress -> {
                updateFavoritesProgress(this, payload.show)
            }

            is RecoProductPayload.ShowBasketProgress -> {
                updateLoadingState(this, payload.show)
            }

            is RecoProductPayload.QuantityChanged -> {
                updateLoadingState(this, isLoading = false)
            }

            is RecoProductPayload.FavoritesStatusChanged -> {
                updateFavoritesProgress(this, isLoading = false)
                bindFavoritesSelected(this)
            }
        }
    }

    /**
     * Order matters: resetViews runs first, so that tag, discount and old price views hidden for a
     * previous item become visible again before this item decides. updateLoadingState runs after
     * prices, so it reads the new product's quantity.
     */
    fun bind(item: ProductSmall, layoutType: LayoutType) {
        product = item
        loading = false
        with(binding) {
            resetViews(this)
            applyLayoutType(this, layoutType)
            bindNameAndImage(this, item)
            bindTags(this, item.tags)
            bindStatus(this, item.statusText)
            bindPrices(this, item.prices)
            bindDiscount(this, item.prices)
            updateLoadingState(this, isLoading = false)
            bindRating(this, item)
            updateFavoritesProgress(this, isLoading = false)
            bindImages(this, item)
        }
    }

    /**
     * Basket actions report absoluteAdapterPosition, while the favorites toggle reports
     * bindingAdapterPosition. Both the add button and the plus button send onIncreaseQuantity.
     */
    private fun bindClickListeners(binding: ItemRecommendedProductAtSearchBinding) = with(binding) {
        favoritesImageView.setOnClickListener { onFavoriteToggled() }
        productPlus.setOnClickListener {
            actionListener.onIncreaseQuantity(
                product,
                absoluteAdapterPosition,
                blockPosition
            )
        }
        productMinus.setOnClickListener {
            actionListener.onDecreaseQuantity(
                product,
                absoluteAdapterPosition,
                blockPosition
            )
        }
        addInBasket.root.setOnClickListener {
            actionListener.onIncreaseQuantity(
                product,
                absoluteAdapterPosition,
                blockPosition
            )
        }
        root.setOnClickListener {
            product?.let(::navigateToProduct)
        }
    }

    private fun applyStaticStyles(binding: ItemRecommendedProductAtSearchBinding) = with(binding) {
        oldPriceTextView.paintFlags =
            oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        productImageView.clipToOutline = true
    }

    /**
     * Restores the defaults that bindTags and bindDiscount change only in some branches.
     */
    private fun resetViews(binding: ItemRecommendedProductAtSearchBinding) = with(binding) {
        tagTextView.hideGone()
        discountTextView.show()
        oldPriceTextView.show()
    }

    /**
     * Only GRID changes the layout; other types leave the params as they are.
     */
    private fun applyLayoutType(binding: ItemRecommendedProductAtSearchBinding, layoutType: LayoutType) {
        val isGrid = layoutType == LayoutType.GRID
        if (isGrid) {
            with(binding.innerContainer) {
                val params = layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = params
            }
            binding.rootCard.setPaddings(bottom = 0)
            with(binding.rootCard) {
                val params = layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is 310 density-independent pixels in px; at density 2.625, 310 ×
                // 2.625 = 813.75, which toInt truncates to 813.
                params.height = (310 * Utils.getScreenDensity()).toInt()
                layoutParams = params
            }
        }
    }

    private fun bindNameAndImage(binding: ItemRecommendedProductAtSearchBinding, item: ProductSmall) = with(binding) {
        nameTextView.text = item.name
        productImageView.loadImage(item.image, placeholderDrawable, placeholderDrawable)
        addInBasket.addToBasketIcon.setColorFilter(
            ContextCompat.getColor(context, R.color.red)
        )
    }

    /**
     * Only the first tag is shown. A null or empty list leaves the view gone, as resetViews set
     * it.
     */
    private fun bindTags(binding: ItemRecommendedProductAtSearchBinding, tags: List<Tag>?) = with(binding) {
        if (!tags.isNullOrEmpty()) {
            val firstTag = tags.first()
            tagTextView.text = firstTag.text
            tagTextView.show()
            tagTextView.background.setTint(firstTag.bgColor.parseColor())
            tagTextView.setTextColor(firstTag.textColor.parseColor())
        }
    }

    private fun bindStatus(binding: ItemRecommendedProductAtSearchBinding, statusText: String?) = with(binding) {
        descriptionTextView.text = statusText
        descriptionTextView.setStatusText(statusText)
    }

    /**
     * Both prices are always formatted. bindDiscount then decides whether the old price stays
     * visible.
     */
    private fun bindPrices(binding: ItemRecommendedProductAtSearchBinding, prices: Price) = with(binding) {
        priceTextView.text = context.getString(R.string.item_product_price, prices.new.formatNumberRu())
        oldPriceTextView.text =
            context.getString(R.string.item_product_price, prices.old.formatNumberRu())
    }

    /**
     * Equal prices make the badge invisible, which keeps its space, and drop the old price. A
     * positive discount shows the badge. Zero or negative hides only the badge and keeps the
     * struck-through old price.
     */
    private fun bindDiscount(binding: ItemRecommendedProductAtSearchBinding, prices: Price) = with(binding) {
        if (prices.new != prices.old) {
            val difference = MathUtils.discount(prices.new, prices.old)
            if (difference > 0) {
                discountTextView.setBackgroundResource(R.drawable.product_discount_bg)
                discountTextView.text = context.getString(R.string.item_product_discount, difference)
            } else {
                discountTextView.hideGone()
            }
        } else {
            discountTextView.makeInvisible()
            oldPriceTextView.hideGone()
        }
    }

    /**
     * The slider is used only when enabled and there are at least two images. The start index is
     * size × 9999; for 3 images, 29997 is a multiple of the count far from zero. The index of
     * lastVisibleImage is then added, so the slider reopens on the image shown before. It scrolls
     * to the start only if the first visible item is below it.
     */
    private fun bindImages(binding: ItemRecommendedProductAtSearchBinding, item: ProductSmall) = with(binding) {
        val images = item.images.orEmpty()
        if (showSlider && !item.images.isNullOrEmpty() && images.size > 1) {
            val position = images.size * 10000 - images.size
            val layoutManager = imagesRecycler.layoutManager as LinearLayoutManager
            if (layoutManager.findFirstVisibleItemPosition() < position) {
                imagesRecycler.scrollToPosition(position)
            }
            val visibleImagePosition = images.indexOfFirst { it == item.lastVisibleImage }
            if (visibleImagePosition >= 0) imagesRecycler.scrollToPosition(position + visibleImagePosition)
            productImageView.makeInvisible()
            setupImagesSlider(this, item)
        } else {
            imagesRecycler.hideGone()
            imagesRecyclerIndicator.hideGone()
            productImageView.show()
            productImageView.loadImage(item.image, placeholderDrawable, placeholderDrawable)
        }
    }

    /**
     * onFlingListener is cleared because SnapHelper refuses to attach when one is already set.
     * Detaching with null first makes the second call register again instead of returning early
     * for the same RecyclerView.
     */
    private fun setupImagesSlider(binding: ItemRecommendedProductAtSearchBinding, item: ProductSmall) = with(binding) {
        imagesRecycler.adapter = sliderAdapter
        sliderAdapter.submitList(item.images)
        imagesRecyclerIndicator.show()
        imagesRecyclerIndicator.attachToRecyclerView(imagesRecycler)
        imagesRecycler.show()
        imagesRecycler.onFlingListener = null

        snapHelper.run {
            attachToRecyclerView(null)
            attachToRecyclerView(imagesRecycler)
        }
    }

    /**
     * The rating is rounded to whole stars, e.g. 3.6 becomes 4. The review count appears only for
     * a rated product that is not in the basket.
     */
    private fun bindRating(binding: ItemRecommendedProductAtSearchBinding, item: ProductSmall) = with(binding) {
        reviewsRatingBar.rating = item.rating.roundToInt().toFloat()
        numReviewsTextView.setVisibleOrGone(item.rating > 0f && item.quantity == 0)
        numReviewsTextView.text = "(${item.numberOfReviews})"
    }

    /**
     * The current favorites flag is passed as isDelete, so an item already in favorites requests
     * removal.
     */
    private fun onFavoriteToggled() {
        product?.let {
            actionListener.onFavoriteChanged(it, it.favorites, bindingAdapterPosition, blockPosition)
        }
    }

    private fun bindFavoritesSelected(binding: ItemRecommendedProductAtSearchBinding) = with(binding) {
        favoritesImageView.isSelected = product?.favorites.orFalse()
    }

    /**
     * Leaving progress also redraws the selected state from product.favorites.
     */
    private fun updateFavoritesProgress(
        binding: ItemRecommendedProductAtSearchBinding,
        isLoading: Boolean
    ) = with(binding) {
        if (isLoading) showFavoritesProgress(this) else hideFavoritesProgress(this).also {
            bindFavoritesSelected(this)
        }
    }

    /**
     * Example: with quantity 0 and loading, the add-button spinner shows, shouldHideAddToBasket
     * hides the button and the count is hidden. With quantity 2 and not loading, the count shows
     * "2" and plus/minus appear if withAddToBasket. basketProgress uses alpha, so it keeps its
     * space. Every tappable view is disabled while loading.
     */
    private fun updateLoadingState(
        binding: ItemRecommendedProductAtSearchBinding,
        isLoading: Boolean
    ) = with(binding) {
        val isShowAddToBasketProgress = isLoading && product?.quantity.orZero() < 1
        ratingBarGroup.setVisibleOrGone(product?.quantity.orZero() < 1 && product?.rating.orZero() > 0f)
        basketProgress.alpha = if (isLoading) 1f else 0f
        progressAddInBasket.setVisibleOrGone(isShowAddToBasketProgress)
        updateAddToBasketState(this, product, isLoading)
        productQuantity.setVisibleOrGone(!isLoading && product?.quantity.orZero() > 0)
        productQuantity.text = product?.quantity.toString()
        addInBasket.root.isClickable = !isLoading
        productMinus.isClickable = !isLoading
        productPlus.isClickable = !isLoading
        favoritesImageView.isClickable = !isLoading
        root.isClickable = !isLoading
        this@RecommendedProductViewHolder.loading = isLoading
    }

    /**
     * Rules are checked in order, so any hide condition wins over the quantity branch. Invisible
     * keeps the button's space, while gone (for items already in the basket) frees it for the
     * plus/minus group.
     */
    private fun updateAddToBasketState(
        binding: ItemRecommendedProductAtSearchBinding,
        item: ProductSmall?,
        loading: Boolean
    ) = with(binding) {
        item ?: return@with
        when {
            shouldHideAddToBasket(item, loading) -> {
                addInBasket.root.makeInvisible()
            }

            item.quantity > 0 -> addInBasket.root.hideGone()

            else -> {
                addInBasket.root.show()
            }
        }
        basketPlusMinusGroup.setVisibleOrInvisible(item.quantity > 0 && withAddToBasket)
    }

    /**
     * The first matching rule wins: the basket disabled for this holder, an unavailable item, a
     * set discountId, a null articul, or a request in flight for an item not yet in the basket.
     */
    private fun shouldHideAddToBasket(item: ProductSmall, loading: Boolean): Boolean {
        return when {
            !withAddToBasket -> true
            !item.isAvailable -> true
            !item.discountId.isNullOrEmpty() -> true
            item.articul == null -> true
            item.quantity < 1 && loading -> true
            else -> false
        }
    }

    /**
     * Arguments are positional: articul, id, categoryId, categoryTitle, id again, name, and the
     * fixed mode "normal".
     */
    private fun navigateToProduct(product: ProductSmall) {
        navigateToProductDetails(
            product.articul,
            product.id,
            product.categoryId,
            product.categoryTitle,
            product.id,
            product.name,
            "normal"
        )
    }

    private fun showFavoritesProgress(binding: ItemRecommendedProductAtSearchBinding) = with(binding) {
        favorotesProgress.show()
        favoritesImageView.makeInvisible()
    }

    private fun hideFavoritesProgress(binding: ItemRecommendedProductAtSearchBinding) = with(binding) {
        favorotesProgress.hide()
        favoritesImageView.show()
    }

    /**
     * A hex string without "#" gets one added, e.g. "FF0000" becomes "#FF0000". A null or
     * unparseable value gives white.
     */
    private fun String?.parseColor(): Int {
        if (this == null) return Color.WHITE
        return try {
            val finalColor = if (this.startsWith("#")) this else "#$this"
            Color.parseColor(finalColor)
        } catch (e: Exception) {
            Color.WHITE
        }
    }

    /**
     * Implemented by the owner of the list. position is an adapter position and may be
     * RecyclerView.NO_POSITION if the holder is detached.
     */
    interface ActionListener {
        fun onFavoriteChanged(product: ProductSmall, isDelete: Boolean, position: Int, blockPosition: Int)
        fun onDecreaseQuantity(product: ProductSmall?, position: Int, blockPosition: Int)
        fun onIncreaseQuantity(product: ProductSmall?, position: Int, blockPosition: Int)
    }

    companion object {
        /**
         * One drawable shared by every holder and passed in both drawable slots of loadImage.
         */
        private val placeholderDrawable = ColorDrawable(-920327)
    }
}
