/*
 * Binds a favorited product's card in a RecyclerView and supplies the adapter delegate that
 * creates and binds it. A full bind (no payloads) sets images, favorites icon, rating, prices,
 * planning-online label and basket controls. A partial bind driven by a payload from
 * getChangePayload refreshes only the favorites icon or the quantity-related views. Click handlers
 * first put a view into a loading state (spinner or basket progress) and then call the supplied
 * callback. That state is cleared only when a later bind rewrites those views, and click listeners
 * are reattached on every bind so they capture the current product.
 */
package ru.telbevia.app.presentation.ui.favorites

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.PagerSnapHelper
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemFavoritesNewBinding
import ru.telbevia.app.presentation.global.adapters.adapterdelegates.ImageSliderItem
import ru.telbevia.app.presentation.global.comparator.ProductPayload
import ru.telbevia.app.presentation.utills.extension.applyRelativeSize
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.setEnabledAndFocusable
import ru.telbevia.app.presentation.utills.mediator.TabLayoutMediatorForRecyclerView
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.app.presentation.utills.extension.loadImage
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.setVisibleOrInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * As a data class, equality compares both id and the whole product, while id alone identifies the
 * item.
 */
data class FavoriteNewCardItem(
    override val id: Long,
    val product: ProductSmall
) : Diffable<Long> {
    /**
     * Favorites is checked before quantity, so one payload is returned per change. When both
     * differ, the default payload is returned. Items with another type or id fall back to
     * the default payload.
     */
    override fun getChangePayload(other: Diffable<*>): Any? =
        if (other is FavoriteNewCardItem && other.id == id) {
            when {
                // This combined check must come first; if it were dropped, the favorites branch
                // below would match and the quantity change would never reach the quantity views.
                this.product.favorites != other.product.favorites &&
                    this.product.quantity != other.product.quantity ->
                    super.getChangePayload(other)
                this.product.favorites != other.product.favorites ->
                    ProductPayload.FavoritesStatusChanged
                this.product.quantity != other.product.quantity ->
                    ProductPayload.QuantityChanged
                else -> super.getChangePayload(other)
            }
        } else super.getChangePayload(other)

    companion object {

        // Sets the AR badge, favorites icon, images and sold overlay. Images are shown in a slider
        // when two or more exist; otherwise the single item.image is shown.
        private fun ItemFavoritesNewBinding.updateContent(
            item: ProductSmall
        ) {
            arImageView.setVisibleOrGone(item.isAndroidArAvailable)
            updateFavorites(item)

            // At most five images are used, for example seven URLs give the first five; a null
            // list counts as empty.
            val imageUrls = item.images?.take(5) ?: emptyList()
            when {
                imageUrls.size > 1 -> {
                    setupImageSlider(imageUrls)
                }
                else -> {
                    setupSingleImage(item.image)
                }
            }

            // The sold overlay is shown only for a product that is unavailable and not planned
            // online. Otherwise it is invisible but keeps its layout space.
            soldBackgroundView.setVisibleOrInvisible(!item.isAvailable && !item.planningOnline)

            soldTextView.setVisibleOrInvisible(!item.planningOnline && !item.isAvailable)
        }

        // Hides the spinner that a favorites click turns on. The heart is hidden, keeping its
        // space, whenever discountId is non-null, and its selected state follows favorites with
        // null read as false.
        private fun ItemFavoritesNewBinding.updateFavorites(item: ProductSmall) {
            favoritesProgress.visibility = View.GONE
            favoritesImageView.visibility =
                if (item.discountId != null) View.INVISIBLE else View.VISIBLE
            favoritesImageView.isSelected = item.favorites.orFalse()
        }

        private fun ItemFavoritesNewBinding.setupOnClickListeners(
            product: ProductSmall,
            onClickCard: (ProductSmall) -> Unit,
            onRemoveFavorite: (ProductSmall) -> Unit,
            onAddFavorite: (ProductSmall) -> Unit,
            onRemoveFromBasket: (ProductSmall) -> Unit,
            onAddToBasket: (ProductSmall) -> Unit
        ) {
            // This replaces the listener set in init with one that captures this bind's product.
            root.setOnClickListener { onClickCard(product) }
            // The spinner stays until a FavoritesStatusChanged bind calls updateFavorites, which
            // hides it again. The product checked here is the one from the last bind, because
            // payload binds replace these listeners too.
            favoritesImageView.setOnClickListener {
                favoritesProgress.visibility = View.VISIBLE
                favoritesImageView.visibility = View.INVISIBLE
                if (product.favorites) {
                    onRemoveFavorite(product)
                } else {
                    onAddFavorite(product)
                }
            }
            // addInBasket and productPlus both add one through onAddToBasket; progress is shown
            // before the callback runs.
            addInBasket.setOnClickListener {
                updateBasketState(product)
                onAddToBasket(product)
            }
            productPlus.setOnClickListener {
                updateBasketState(product)
                onAddToBasket(product)
            }
            productMinus.setOnClickListener {
                updateBasketState(product)
                onRemoveFromBasket(product)
            }
        }

        // Fills the pager with the images, rebuilds the dot indicator and starts on the first real
        // image.
        private fun ItemFavoritesNewBinding.setupImageSlider(
            images: List<String>
        ) {
            // The list is padded with an extra item on each side for the looping slider
            val newImageSlug = mutableListOf<String>()
            // Example: images [a, b, c] become [a, a, b, c, c], submitted with ids 0 to 4 taken
            // from the list index.
            newImageSlug.add(0, images.first())
            newImageSlug.addAll(images)
            newImageSlug.add(images.last())
            (imagesViewPager.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)
                ?.also {
                    // Items are submitted only if the pager's adapter is an
                    // AsyncListDifferDelegationAdapter; otherwise the pager keeps its old content.
                    it.submitItems(newImageSlug.mapIndexed { index, image -> ImageSliderItem(
                        index.toLong(),
                        image
                    )
                    })
                }
            imagesRecyclerIndicator.apply {
                // Old tabs are removed first because a recycled view may still hold tabs from
                // another product.
                removeAllTabs()
                show()
            }
            TabLayoutMediatorForRecyclerView(
                imagesViewPager,
                imagesRecyclerIndicator
            ) { _, _ -> }.attach { _, _ -> }
            imagesRecyclerIndicator.let { tabLayout ->
                    for (i in 0 until tabLayout.tabCount) {
                        // Weight 1 with match-parent width lets every dot take an equal share of
                        // the indicator's width.
                        val params = LinearLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.weight = 1f
                        val tab = LayoutInflater.from(this.root.context)
                            .inflate(R.layout.ropi_recycler_indicator_tab, null)
                        tabLayout.getTabAt(i)?.customView = tab
                        (tabLayout.getTabAt(i)?.customView?.parent as? View)?.let {
                            it.setPadding(0, 0, 0, 0)
                        }
                        tabLayout.getTabAt(i)?.customView?.layoutParams = params
                        val dots = tab.findViewById<TextView>(R.id.tabDotTextView)
                        // Only the first and last tab dots get white text.
                        if (i == 0 || i == tabLayout.tabCount - 1) dots.setTextColor(
                            root.context.getColor(
                                R.color.white
                            )
                        )
                    }
                }
            // PagerSnapHelper throws if the RecyclerView already has an OnFlingListener, so on a
            // rebound view the helper from the earlier bind is kept.
            if (imagesViewPager.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(imagesViewPager)
            }

            imagesViewPager.show()
            productImageView.hideGone()
            // Position 1 is the first real image, skipping the leading copy.
            this.imagesViewPager.scrollToPosition(1)
        }

        // Shows one image view and hides the slider and its indicator, which a previous slider
        // bind may have shown.
        private fun ItemFavoritesNewBinding.setupSingleImage(
            imageUrl: String?
        ) {
            productImageView.loadImage(imageUrl)

            imagesViewPager.hideGone()
            imagesRecyclerIndicator.hideGone()
            productImageView.apply {
                show()
            }
        }

        // The rating block is hidden for planned-online products. Otherwise the numbers show only
        // when the product is not in the basket and has a rating: quantity 0 and rating 4.5 shows
        // "4.5" and the review count, quantity 0 and rating 0 shows the waiting text, and quantity
        // 2 hides both while the container stays visible.
        private fun ItemFavoritesNewBinding.updateRating(
            item: ProductSmall
        ) {
            with(item) {
                if (!planningOnline) {
                    ratingContainer.visibility = View.VISIBLE
                    if (quantity < 1 && rating > 0f) {
                        ratingNumbersContainer.visibility = View.VISIBLE
                        waitingRatingTextView.visibility = View.GONE
                        ratingTextView.text = rating.toString()
                        numReviewsTextView.text = numberOfReviews.orEmpty()
                    } else {
                        ratingNumbersContainer.visibility = View.GONE
                        waitingRatingTextView.visibility = if (quantity < 1) {
                            View.VISIBLE
                        } else View.GONE
                    }
                } else {
                    ratingContainer.visibility = View.GONE
                }
            }
        }

        // Writes the new and old prices with the item_product_price format. The old price is
        // hidden when there is no markdown, for example new 1200 and old 1000.
        private fun ItemFavoritesNewBinding.updatePrice(
            item: ProductSmall
        ) {
            with(item) {
                // The old price is shown first because a recycled view may have it hidden from an
                // earlier product.
                oldPriceTextView.show()
                priceTextView.text = root.context.getString(
                    R.string.item_product_price,
                    prices.new.formatNumberRu()
                )
                if (priceTextView.text.isNotEmpty()) {
                    // Only the final character of the price text is scaled to 0.9 of the text
                    // size.
                    priceTextView.applyRelativeSize(
                        priceTextView.text.length - 1,
                        priceTextView.text.length,
                        0.9f
                    )
                }
                oldPriceTextView.text = root.context.getString(
                    R.string.item_product_price,
                    prices.old.formatNumberRu()
                )
                if (prices.new >= prices.old) {
                    oldPriceTextView.hideGone()
                }
            }
        }

        // The label shows only for a product that is unavailable and planned online. The click
        // listener is set only in that case, and otherwise the label is gone, so it cannot be
        // clicked.
        private fun ItemFavoritesNewBinding.updatePlanningOnline(
            item: ProductSmall,
            onPlanningOnline: () -> Unit
        ) {
            planningOnlineTextView.hideGone()

            if (!item.isAvailable && item.planningOnline) {
                planningOnlineTextView.visibility = View.VISIBLE
                planningOnlineTextView.setOnClickListener { onPlanningOnline() }
            } else {
                planningOnlineTextView.visibility = View.GONE
            }
        }

        // Example: quantity 0, inStock 3, available, no discount and an articul shows the add
        // button, hides the plus/minus row and enables plus. With quantity 3 and inStock 3, plus
        // is disabled and tinted gray.
        private fun ItemFavoritesNewBinding.updateQuantity(
            product: ProductSmall
        ) {
            with(product) {
                val productInCard = quantity > 0
                val isPlus = quantity < inStock
                val isProductAvailable = isAvailable
                val hasDiscount = discountId.isNotNullOrEmpty()
                val hasArticul = articul.isNotNullOrEmpty()

                // Обновляем видимость кнопок и статус
                if (isProductAvailable && !hasDiscount && hasArticul && !productInCard) {
                    addInBasket.show()

                } else {
                    addInBasket.makeInvisible()

                }

                // Обновляем видимость прогресс-баров
                productQuantity.setVisibleOrGone(true)
                progressAddInBasket.setVisibleOrInvisible(false)
                basketProgress.setVisibleOrInvisible(false)

                plusMinusContainer.setVisibleOrInvisible(productInCard && isAvailable)
                productPlus.apply {
                    setEnabledAndFocusable(isPlus)
                    setColorFilter(
                        root.context.getColor(
                            if (isPlus) R.color.black else R.color.gray_C0C0C0
                        )
                    )
                }
                productQuantity.text = quantity.toString()
            }

        }

        // Loading state for a basket click: the add-button progress shows when the product is not
        // yet in the basket, and basketProgress shows when it already is. The quantity and add
        // button stay hidden until updateQuantity runs on the next bind.
        private fun ItemFavoritesNewBinding.updateBasketState(
            product: ProductSmall
        ) {
            progressAddInBasket.setVisibleOrGone(product.quantity.orZeroInt() < 1)
            basketProgress.setVisibleOrGone(product.quantity.orZeroInt() > 0)
            productQuantity.hideGone()
            addInBasket.makeInvisible()
        }

        // Returns the delegate, which inflates ItemFavoritesNewBinding and uses the item's id as a
        // stable id. The callbacks receive the product from the most recent bind.
        fun delegate(
            onRemoveFavorite: (ProductSmall) -> Unit,
            onAddFavorite: (ProductSmall) -> Unit,
            onRemoveFromBasket: (ProductSmall) -> Unit,
            onAddToBasket: (ProductSmall) -> Unit,
            onClickCard: (ProductSmall) -> Unit,
            onPlanningOnline: () -> Unit,
        ) = stableIdDelegate<FavoriteNewCardItem, ItemFavoritesNewBinding>(
            ItemFavoritesNewBinding::inflate
        ) {
            // Runs once per view holder and reads item when clicked. The listener set on each bind
            // then replaces it.
            init { binding.root.setOnClickListener { onClickCard(item.product) } }
            bind {
                if (payloads.isNotEmpty()) {
                    // Payloads that are not ProductPayload are ignored, and listeners are still
                    // refreshed below so clicks act on the new product.
                    payloads.filterIsInstance<ProductPayload>().forEach { payload ->
                        when (payload) {
                            ProductPayload.FavoritesStatusChanged ->
                                binding.updateFavorites(item.product)

                            ProductPayload.QuantityChanged -> {
                                binding.updateQuantity(item.product)
                                // Rating visibility depends on quantity, so it is refreshed along
                                // with the basket controls.
                                binding.updateRating(item.product)
                            }
                        }
                    }
                    binding.setupOnClickListeners(
                        item.product,
                        onClickCard,
                        onRemoveFavorite,
                        onAddFavorite,
                        onRemoveFromBasket,
                        onAddToBasket
                    )
                } else {
                    // A full bind resets every part of the card, since the recycled view may still
                    // show another product.
                    binding.updateContent(item.product)
                    binding.updateFavorites(item.product)
                    binding.updateRating(item.product)
                    binding.updatePrice(item.product)
                    binding.updatePlanningOnline(item.product, onPlanningOnline)
                    binding.updateQuantity(item.product)
                    binding.setupOnClickListeners(
                        item.product,
                        onClickCard,
                        onRemoveFavorite,
                        onAddFavorite,
                        onRemoveFromBasket,
                        onAddToBasket
                    )
                }
            }
        }
    }
}
