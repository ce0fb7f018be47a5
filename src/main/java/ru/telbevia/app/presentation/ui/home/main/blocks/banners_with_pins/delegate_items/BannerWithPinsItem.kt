/*
 * Shows one banner image with tappable pins that open small product cards, as an item in an
 * adapter-delegate list. createDelegate wires the item into the list: init adds one CheckBox pin
 * per product to the banner root, and bind loads the cover and sets each pin's checked state from
 * its needOpenCart flag. Checking a pin unchecks the other pins and shows a card for its product.
 * Each card is created on first use and reused later by matching the product id stored in its view
 * tag. Unchecking a pin, or tapping the cover, hides cards through the same pin listeners. Card
 * buttons switch the card into a progress state and pass the product to the listener, and later
 * binds refresh the visible cards from the model.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.banners_with_pins.delegate_items

import android.graphics.Paint
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.google.android.material.tabs.TabLayoutMediator

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BannerWithPinsItemBinding
import ru.telbevia.app.databinding.ItemBannerCardProductNewBinding
import ru.telbevia.app.domain.global.models.BannerWithPins
import ru.telbevia.app.presentation.global.adapters.ImagesSliderNewAdapter
import ru.telbevia.app.presentation.ui.home.main.blocks.banners_with_pins.BannerWithPinsListener
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.textToIntOrNull
import ru.telbevia.app.presentation.utills.extension.toPx
import ru.telbevia.app.presentation.utills.extension.placeholderDrawable
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.app.presentation.utills.extension.setEnabledWithAlpha
import ru.telbevia.utils.MathUtils

/**
 * Only the constructor values take part in equals, hashCode and copy. listener, binding and
 * mainBigPreview are body properties, so two items with the same data compare equal whatever views
 * they hold.
 */
data class BannerWithPinsItem(
    override val id: Long,
    private val imageUrl: String,
    private val position: Int,
    private val itemsCount: Int,
    val pinProducts: List<BannerWithPins.Item.PinProduct>,
) : Diffable<Long> {
    /* Listener */
    private var listener: BannerWithPinsListener? = null

    /* ViewBinding */
    private var binding: BannerWithPinsItemBinding? = null
    /**
     * Throws NullPointerException if read before bindItem or attachPins has stored a binding, so
     * every helper that touches views must run after one of them.
     */
    private val bindingSafe get() = binding!!
    private val context get() = bindingSafe.root.context

    /**
     * Set on every bind from the delegate's flag. createCard and updateCard read it to choose the
     * fixed-size layout and to hide the basket, rating and tag controls.
     */
    private var mainBigPreview = false

    override fun getChangePayload(other: Diffable<*>): Any? {
        return when {
            // When only the pins differ, this item's pin list is returned as the payload. Any
            // other change falls back to the default from Diffable.
            other is BannerWithPinsItem && other.pinProducts != pinProducts -> pinProducts
            else -> super.getChangePayload(other)
        }
    }

    /**
     * Its string form is passed to the listener with each basket action.
     */
    private fun currentId(): Long = id

    companion object {
        /**
         * Width and height of every pin CheckBox, computed once and shared by all items.
         */
        private val pinSize = 32.toPx()

        fun createDelegate(
            listener: BannerWithPinsListener,
            isMainBigPreview: Boolean,
        ): AdapterDelegate<Diffable<Long>> =
            DelegateBuilder<BannerWithPinsItem, BannerWithPinsItemBinding>(
                BannerWithPinsItemBinding::inflate,
            ) { item, _, _ -> item is BannerWithPinsItem }.apply {
                bind {
                    // bindItem must store the listener and binding before bindCover can reach any
                    // view.
                    item.bindItem(binding, listener, isMainBigPreview)
                }
                init {
                    // Adds the pin CheckBoxes to the root. bindCover later finds them by product
                    // id and skips any pin that has no CheckBox.
                    item.attachPins(binding, listener)
                }
            }.build()

        /**
         * Puts the card into the waiting state and reports the product with flag false.
         * updateQuantity clears the spinner once the model's quantity differs from the number
         * shown.
         */
        private fun onAddToBasketClick(
            it: View,
            product: BannerWithPins.Item.PinProduct.Product,
            binding: ItemBannerCardProductNewBinding,
            item: BannerWithPinsItem,
        ) {
            with(binding) {
                addInBasket.hideGone()
                ratingContainer.hideGone()
                plusMinusContainer.show()
                productQuantity.hideGone()
                basketProgress.show()
                productMinus.setEnabledWithAlpha(false)
                productPlus.setEnabledWithAlpha(false)
            }
            item.listener!!.onBannerPinProductFavoriteChanged(
                product.modelForBasket,
                item.currentId().toString(),
                false,
            )
        }

        /**
         * Wired to the minus button. It uses the same waiting state as adding, but reports the
         * product with flag true.
         */
        private fun onAddToBasketRetry(
            it: View,
            product: BannerWithPins.Item.PinProduct.Product,
            binding: ItemBannerCardProductNewBinding,
            item: BannerWithPinsItem,
        ) {
            with(binding) {
                addInBasket.hideGone()
                ratingContainer.hideGone()
                plusMinusContainer.show()
                productQuantity.hideGone()
                basketProgress.show()
                productMinus.setEnabledWithAlpha(false)
                productPlus.setEnabledWithAlpha(false)
            }
            item.listener!!.onBannerPinProductFavoriteChanged(
                product.modelForBasket,
                item.currentId().toString(),
                true,
            )
        }

        /**
         * Wired to the plus button. It matches onAddToBasketClick, including flag false.
         */
        private fun onPlusClick(
            it: View,
            product: BannerWithPins.Item.PinProduct.Product,
            binding: ItemBannerCardProductNewBinding,
            item: BannerWithPinsItem,
        ) {
            with(binding) {
                addInBasket.hideGone()
                ratingContainer.hideGone()
                plusMinusContainer.show()
                productQuantity.hideGone()
                basketProgress.show()
                productMinus.setEnabledWithAlpha(false)
                productPlus.setEnabledWithAlpha(false)
            }
            item.listener!!.onBannerPinProductFavoriteChanged(
                product.modelForBasket,
                item.currentId().toString(),
                false,
            )
        }

        /**
         * Shows the favorites spinner in place of the icon and passes the current, not toggled,
         * isFavorite value. updateCard later clears the spinner and sets the selection from the
         * model.
         */
        private fun onFavoriteClick(
            it: View,
            product: BannerWithPins.Item.PinProduct.Product,
            binding: ItemBannerCardProductNewBinding,
            item: BannerWithPinsItem,
        ) {

            with(binding) {
                favoritesProgress.show()
                favoritesImageView.invisible()
            }
            item.listener!!.onProductFavoriteChanged(
                product = product.modelForBasket,
                isFavorite = product.isFavorite
            )
        }
    }

    private fun bindItem(
        binding: BannerWithPinsItemBinding,
        listener: BannerWithPinsListener,
        isMainBigPreview: Boolean,
    ) {
        // All three values are stored before bindCover, which reads them through updateCard and
        // the pin callbacks.
        mainBigPreview = isMainBigPreview
        this.listener = listener
        this.binding = binding

        bindCover()
    }

    /**
     * Used only for products with more than one image. Indicator tabs at position 0 and at
     * images.lastIndex are hidden, so only the inner pages get visible tabs.
     */
    private fun initImageSlider(binding: ItemBannerCardProductNewBinding, product: BannerWithPins.Item.PinProduct.Product) {
        val images = product.images.orEmpty()
        binding.imagesViewPager.adapter = ImagesSliderNewAdapter(images, true) {
            listener!!.onPinProductClicked(product.articul, "main_pin_mini_cart")
        }
        binding.imagesRecyclerIndicator.show()
        TabLayoutMediator(binding.imagesRecyclerIndicator, binding.imagesViewPager) { tab, position ->
            if (position == 0 || position == images.lastIndex) {
                tab.view.hideGone()
            }
        }.attach()
        binding.imagesViewPager.show()
        binding.productImageView.hide()

        // Starts on the first inner page, so swiping backwards lands on page 0 and is then moved
        // on.
        binding.imagesViewPager.setCurrentItem(1, false)
        // Jumps from the edge pages back into the inner range so the slider loops
        binding.imagesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Captured once, when the callback is registered. With 5 adapter items it is 4, so
            // settling on page 4 jumps to page 1 and settling on page 0 jumps to page 3.
            private val lastIndex: Int = binding.imagesViewPager.adapter?.let {
                it.itemCount - 1
            } ?: 0

            override fun onPageScrollStateChanged(state: Int) {
                // Jumps only after the scroll has settled, never mid-swipe.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val index = binding.imagesViewPager.currentItem
                    if (index == lastIndex) {
                        binding.imagesViewPager.setCurrentItem(1, false)
                    } else if (index == 0) {
                        binding.imagesViewPager.setCurrentItem(lastIndex - 1, false)
                    }
                }
            }
        })
    }

    private fun attachPins(
        binding: BannerWithPinsItemBinding,
        listener: BannerWithPinsListener,
    ) {
        this.listener = listener
        this.binding = binding
        // Each CheckBox gets the product id as its tag, and findPinByTag and uncheckOtherPins
        // depend on that match.
        pinProducts.forEach { pinProduct ->
            val cb = createPinCheckBox(pinProduct)
            cb.tag = pinProduct.product.id

            binding.root.addView(cb)
        }
    }

    private fun onCoverClick(view: View) {
        // Unchecking fires each pin's change listener, which hides that pin's card and resets its
        // needOpenCart.
        uncheckAllPins()
    }

    private fun onPinCheckedChange(
        pinProduct: BannerWithPins.Item.PinProduct,
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        // Stored on the shared pin model, so a later bindCover restores the same checked state.
        pinProduct.needOpenCart = isChecked

        // Reports this banner's list position on both checking and unchecking.
        listener!!.onPinProductSelected(newPosition = position)

        onPinChecked(isChecked, pinProduct)
    }

    private fun onPinChecked(
        isChecked: Boolean,
        pinProduct: BannerWithPins.Item.PinProduct,
    ) {
        if (isChecked) {
            // Other pins are unchecked first, so their listeners hide their own cards before this
            // card is shown.
            uncheckOtherPins(pinProduct)

            showCard(pinProduct)
        } else {
            hideCard(pinProduct)
        }
    }

    private fun updateCard(binding: ItemBannerCardProductNewBinding, product: BannerWithPins.Item.PinProduct.Product) {
        with(binding) {
            // A lower new price shows the discount from MathUtils.discount. An equal or higher new
            // price hides both the discount and the old price.
            if (product.price.new < product.price.old) {
                discountTextView.text = context.getString(
                        R.string.item_product_discount,
                        MathUtils.discount(product.price.new, product.price.old)
                )
            } else if (product.price.new >= product.price.old) {
                discountTextView.hide()
                oldPriceTextView.hide()
            }
            productName.text = product.name
            if (product.tag != null) {
                tagTextView.text = product.tag
                tagTextView.show()
                tagView.show()
            }
            favoritesProgress.hideGone()
            favoritesImageView.show()
            favoritesImageView.isSelected = product.isFavorite.orFalse()
            // Assigns the flag outright, replacing any other paint flags on that view.
            oldPriceTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            oldPriceTextView.text =
                oldPriceTextView.context.getString(R.string.item_product_price, product.price.old.toString())
            priceTextView.text =
                product.price.new.toString()

            ratingTextView.text = product.modelForBasket.rating.toString()
            ratingTextView.setVisible(product.modelForBasket.rating > 0)
            reviewsRatingImage.setVisibleOrGone(
                product.modelForBasket.rating > 0
            )
            numReviewsTextView.text = product.modelForBasket.numberOfReviews.orEmpty()
            // A missing or non-numeric review count counts as 0, which hides the review icon and
            // text.
            val reviewsNum = product.modelForBasket.numberOfReviews?.toIntOrNull() ?: 0
            reviewsProductImage.setVisibleOrGone(reviewsNum > 0)
            numReviewsTextView.setVisible(reviewsNum > 0)

            // Runs before the preview branch below, whose hides override any basket controls shown
            // here.
            updateQuantity(this, product)

            // Listeners are set again on each update, so they capture the current product.
            addInBasket.setOnClickListener { onAddToBasketClick(it, product, this, this@BannerWithPinsItem) }
            productMinus.setOnClickListener { onAddToBasketRetry(it, product, this, this@BannerWithPinsItem) }
            productPlus.setOnClickListener { onPlusClick(it, product, this, this@BannerWithPinsItem) }
            favoritesImageView.setOnClickListener { onFavoriteClick(it, product, this, this@BannerWithPinsItem) }

            if (mainBigPreview) {
                plusMinusContainer.hideGone()
                ratingContainer.hideGone()
                addInBasket.hideGone()
                tagView.hide()
                progressAddInBasket.hideGone()
            }
        }
    }

    private fun showCard(pinProduct: BannerWithPins.Item.PinProduct) {
        // Cards are looked up by the product id tag, so each product gets at most one card, which
        // is reused on later checks.
        val existingCard = this.findCardByTag(pinProduct.product.id)
        if (existingCard != null) {
            val cardBinding = ItemBannerCardProductNewBinding.bind(existingCard)
            updateCard(cardBinding, pinProduct.product)
            existingCard.show()
            return
        }

        val card = createCard(pinProduct.product)
        updateCard(card, pinProduct.product)

        // Added to the banner root, so the constraints set in createCard refer to that root.
        bindingSafe.root.addView(card.root)
    }


    private fun hideCard(pinProduct: BannerWithPins.Item.PinProduct) {
        val existingCard = findCardByTag(pinProduct.product.id)
        if (existingCard != null) {
            existingCard.hideGone()
        }
    }

    private fun createCard(product: BannerWithPins.Item.PinProduct.Product): ItemBannerCardProductNewBinding {
        // Inflated with the root for its layout parameters but not attached; showCard adds it.
        val cardBinding = ItemBannerCardProductNewBinding.inflate(
            context.layoutInflater(),
            bindingSafe.root,
            false,
        )

        // The big preview uses a fixed dimension width and wrapped height. Otherwise the product's
        // own width and height are truncated to whole pixels.
        val cardLayoutParams = ConstraintLayout.LayoutParams(
            if (mainBigPreview) {
                context.getDimenPx(R.dimen.dimen_146)
            } else {
                product.productWidth.toInt()
            },
            if (mainBigPreview) {
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            } else {
                product.productHeight.toInt()
            },
        ).also {
            // Constrained to top and bottom with a vertical bias of 0, so the card sits at the top
            // of the banner.
            it.topToTop = bindingSafe.root.id
            it.bottomToBottom = bindingSafe.root.id
            it.verticalBias = .0f

            // Only 0 and 1 add a horizontal constraint; any other value leaves the card with none.
            when (product.horizontalBias) {
                0 -> it.startToStart = bindingSafe.root.id // left
                1 -> it.endToEnd = bindingSafe.root.id // right
            }

            val margins = context.getDimenPx(R.dimen.dimen_16)
            it.setMargins(
                margins,
                margins,
                margins,
                margins,
            )
        }
        cardBinding.root.layoutParams = cardLayoutParams
        // More than one image uses the looping slider. Zero or one image loads product.image with
        // Coil, using the error and placeholder drawables.
        if (product.images.orEmpty().size > 1) {
            initImageSlider(cardBinding, product)
        } else {
            val imageView = cardBinding.productImageView
            val loader: ImageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(product.image)
                .target(imageView)
                .error(R.drawable.error_img_loading)
                .placeholder(placeholderDrawable())
                .build()
            loader.enqueue(request)
        }
        // Skipped in the big preview because its height is WRAP_CONTENT, a negative constant.
        // Otherwise the image area takes the card width and the height divided by 2.5, for example
        // 500 px giving 200 px.
        if (!mainBigPreview) {
            val maskedHeight = (cardBinding.root.layoutParams.height / 2.5).toInt()
            cardBinding.productImageView.setSize(
                cardBinding.root.layoutParams.width,
                maskedHeight,
            )
            cardBinding.imagesViewPager.setSize(
                cardBinding.root.layoutParams.width,
                maskedHeight,
            )
            cardBinding.imageContainer.setSize(
                cardBinding.root.layoutParams.width,
                maskedHeight,
            )
        }

        cardBinding.root.setOnClickListener { onCardClick(product) }
        // findCardByTag matches only CardView children with this tag, so the card is found later
        // only if its root is a CardView.
        cardBinding.root.tag = product.id

        return cardBinding
    }

    private fun onCardClick(product: BannerWithPins.Item.PinProduct.Product) {
        listener!!.onPinProductClicked(product.articul, "main_pin_mini_cart")
    }

    private fun updateQuantity(
        binding: ItemBannerCardProductNewBinding,
        product: BannerWithPins.Item.PinProduct.Product,
    ) {
        val quantity = product.modelForBasket.quantity
        // Redraws only when the shown number differs from the model or no spinner is showing. With
        // text 2, quantity 2 and the spinner visible, the waiting state stays.
        if (binding.productQuantity.textToIntOrNull() != quantity
            || !binding.basketProgress.isVisible()
        ) {
            binding.productQuantity.text = quantity.toString()

            // A positive quantity shows the counter and enables plus and minus again. Zero or less
            // keeps the counter's space but hides it, and shows the price, the rating and, if the
            // product is available, the add button.
            if (quantity > 0) {
                binding.plusMinusContainer.show()
                binding.productQuantity.show()

                binding.addInBasket.hideGone()
                binding.ratingContainer.hideGone()
                binding.basketProgress.hideGone()

                binding.productMinus.setEnabledWithAlpha(true)
                binding.productPlus.setEnabledWithAlpha(true)
            } else {
                binding.plusMinusContainer.makeInvisible()

                binding.priceTextView.show()
                binding.oldPriceTextView.setVisible(
                    product.price.old > product.price.new
                )
                binding.addInBasket.setVisibleOrGone(product.isAvailable)
                binding.ratingContainer.show()
            }
        }
    }

    private fun createPinCheckBox(pinProduct: BannerWithPins.Item.PinProduct) =
        CheckBox(context).also {
            // Constrained to all four sides, so the biases place the pin as a fraction of the free
            // space. With parent width W and pin size P, the pin's left edge sits at positionX ×
            // (W − P).
            it.layoutParams = ConstraintLayout.LayoutParams(pinSize, pinSize).also { lp ->
                lp.startToStart = bindingSafe.root.id
                lp.bottomToBottom = bindingSafe.root.id
                lp.endToEnd = bindingSafe.root.id
                lp.topToTop = bindingSafe.root.id

                lp.horizontalBias = pinProduct.pin.positionX
                lp.verticalBias = pinProduct.pin.positionY
            }
            it.buttonDrawable = it.context.getDrawableCompat(R.drawable.selector_pins_on_banner)
            it.background = it.context.getDrawableCompat(R.drawable.background_transparent_rounded)
        }

    private fun uncheckAllPins() {
        for (child in bindingSafe.root.children) {
            if (child is CheckBox && child.isChecked) {
                child.isChecked = false
            }
        }
    }

    private fun uncheckOtherPins(excludePin: BannerWithPins.Item.PinProduct) {
        for (child in bindingSafe.root.children) {
            // Pins are matched by their product id tag. Each pin unchecked here fires its own
            // listener.
            if (child is CheckBox && child.isChecked && child.tag != excludePin.product.id) {
                child.isChecked = false
            }
        }
    }

    private fun findCardByTag(tag: Any?): CardView? =
        bindingSafe.root.children.firstNotNullOfOrNull { child ->
            if (child is CardView && child.tag == tag) {
                child
            } else {
                null
            }
        }

    private fun findPinByTag(tag: Any?): CheckBox? =
        bindingSafe.root.children.firstNotNullOfOrNull { child ->
            if (child is CheckBox && child.tag == tag) {
                child
            } else {
                null
            }
        }

    /* View */
    private fun bindCover() {
        val coverView = bindingSafe.coverView
        // Loads the banner image into the cover with no placeholder or error drawable.
        Coil.imageLoader(coverView.context).enqueue(
            ImageRequest.Builder(coverView.context)
                .data(imageUrl)
                .target(coverView)
                .build()
        )
        bindingSafe.coverView.setEnabledWithAlpha(true)

        // Tapping the cover unchecks every pin.
        bindingSafe.coverView.setOnClickListener(::onCoverClick)

        pinProducts.forEach { pinProduct ->
            val cb = findPinByTag(pinProduct.product.id)

            // Replaces any earlier listener, so it refers to this item's pin model. It is set
            // before the sync below, so that sync runs onPinCheckedChange.
            cb?.setOnCheckedChangeListener { button, isChecked ->
                onPinCheckedChange(pinProduct, button, isChecked)
            }

            // Changes only pins whose state differs from needOpenCart. Setting the state fires the
            // listener, which shows or hides the card and reports the position.
            if (cb == null || pinProduct.needOpenCart != cb.isChecked) {
                cb?.isChecked = pinProduct.needOpenCart
            }

            val card = findCardByTag(pinProduct.product.id)
            // Visible cards are refreshed with the bound product, restoring their counters and
            // favorite state.
            if (card != null && card.isVisible()) {
                val cardBinding = ItemBannerCardProductNewBinding.bind(card)
                updateCard(cardBinding, pinProduct.product)
            }
        }
    }
}
