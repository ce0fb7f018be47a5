/*
 * Renders a banner image with product pins placed over it and a product card for whichever pin is
 * open. Data flows from a BannerWithPinsItem into the companion's delegate. Its bind step rebuilds
 * one CheckBox per pin and clears all cards. It then wires the pins, which create, show or hide
 * cards tagged with the same product id. Pins and cards are matched only through their view tags,
 * so pin ids and card ids must agree. Checkbox listeners carry the open/closed state: checking one
 * pin unchecks the rest, so at most one card stays visible.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.banners_with_pins

import android.view.LayoutInflater
import android.content.Context
import android.graphics.Paint
import android.widget.CheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.google.android.material.tabs.TabLayoutMediator
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BannerWithPinsItemBinding
import ru.telbevia.app.databinding.ItemBannerCardProductNewBinding
import ru.telbevia.app.domain.global.models.BannerWithPins
import ru.telbevia.app.presentation.global.adapters.ImagesSliderNewAdapter
import ru.telbevia.app.presentation.utills.extension.createShimmerDrawable
import ru.telbevia.app.presentation.utills.extension.dpToPxByDensity
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.parseIntOrNull
import ru.telbevia.app.presentation.utills.extension.setEnabledAndFocusable
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.parseHexColor
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.utils.MathUtils

/**
 * A list item for one banner. position and itemId are passed back to the pin and basket callbacks.
 * pinProducts gives both the pins and the cards, and each pin's needOpenCart flag records whether
 * its card is open.
 */
class BannerWithPinsItem(
    override val id: Long,
    val itemId: String,
    val imageUrl: String,
    val position: Int,
    private val itemsCount: Int,
    val pinProducts: List<BannerWithPins.Item.PinProduct>,
) : Diffable<Long> {

    /**
     * The payload is this item's own pinProducts whenever a difference is found. A
     * non-BannerWithPinsItem also gets this payload. When nothing differs, the decision goes to
     * the Diffable default.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        if (other is BannerWithPinsItem) {
            // Pins are compared pairwise by index, and zip stops at the shorter list. The fields
            // checked are product id, pin, favorite flag, product.isLoading and basket quantity.
            val isChanged = pinProducts.zip(other.pinProducts).any { (oldPin, newPin) ->
                oldPin.product.id != newPin.product.id ||
                    oldPin.pin != newPin.pin ||
                    oldPin.product.isFavorite != newPin.product.isFavorite ||
                    oldPin.product.isLoading != newPin.product.isLoading ||
                    oldPin.product.modelForBasket.quantity != newPin.product.modelForBasket.quantity
            }

            // Example: the first pin's quantity goes from 1 to 2, so the new pin list is returned
            // as the payload.
            if (isChanged) return pinProducts
            return super.getChangePayload(other)
        }
        return pinProducts
    }

    /**
     * Every constructor field is compared, the same set that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BannerWithPinsItem) return false

        if (id != other.id || itemId != other.itemId || imageUrl != other.imageUrl) return false
        if (position != other.position || itemsCount != other.itemsCount) return false

        // List equality runs first and relies on each PinProduct's own equals. The pairwise check
        // below is reached only when the lists are equal.
        if (pinProducts != other.pinProducts) return false

        // This check reads modelForBasket.isLoading. getChangePayload reads product.isLoading
        // instead.
        val isSame = pinProducts.zip(other.pinProducts).all { (oldPin, newPin) ->
            oldPin.product.id == newPin.product.id &&
                oldPin.pin == newPin.pin &&
                oldPin.product.isFavorite == newPin.product.isFavorite &&
                oldPin.product.modelForBasket.quantity == newPin.product.modelForBasket.quantity &&
                oldPin.product.modelForBasket.isLoading == newPin.product.modelForBasket.isLoading
        }

        return isSame
    }

    /**
     * Uses the usual multiply-by-31 fold. Example: with id = 1L, result starts at 1, then becomes
     * 31 * 1 + itemId.hashCode(), and so on for each field.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + itemsCount.hashCode()
        result = 31 * result + pinProducts.hashCode()
        return result
    }

    companion object {
        /**
         * Computed once, when the companion object is first used, and shared by every pin CheckBox
         * as both its width and height.
         */
        private val pinSize: Int = 32.dpToPxByDensity()

        /**
         * Expects bindPins to have already created the checkboxes, since pins are looked up by
         * product id tag. A null lookup just skips the pin.
         */
        private fun BannerWithPinsItemBinding.bindItem(
            onClickOnPin: (position: Int, id: String, product: BannerWithPins.Item.PinProduct) -> Unit,
            onClickProductDetails: ((product: String, from: String) -> Unit),
            onUpdateBasket: ((item: ProductSmall, itemId: String, isRemove: Boolean) -> Unit),
            onUpdateFavorite: ((item: ProductSmall, isFavorite: Boolean) -> Unit),
            item: BannerWithPinsItem,
        ) {
            // Setup banner container
            coverView.load(item.imageUrl)
            coverView.setEnabledAndFocusable(true)
            // Unchecking fires each open pin's listener with false, which hides that pin's card.
            coverView.setOnClickListener {
                // Tapping the banner closes all opened pins
                uncheckAllPins()
            }

            for (product in item.pinProducts) {
                // Pin click handling
                val checkBox = findPinCheckBox(product.product.id)
                // The listener is attached before the checked state is synced just below. A pin
                // whose needOpenCart is true is therefore checked through this listener, and that
                // reopens its card. Because of this, every rebind of an open pin also calls
                // onClickOnPin. Checking a later pin can uncheck an earlier one, and the listener
                // then resets the earlier pin's needOpenCart to false.
                checkBox?.setOnCheckedChangeListener { _, isChecked ->
                    product.needOpenCart = isChecked
                    onClickOnPin(
                        item.position,
                        item.id.toString(),
                        product,
                    )
                    // Runs after onClickOnPin, so the callback sees the updated needOpenCart.
                    product.onPinCheckedChanged(
                        isChecked,
                        this,
                        item,
                        onClickProductDetails,
                        onUpdateBasket,
                        onUpdateFavorite,
                    )
                }

                // Sync checkbox state with needOpenCart
                checkBox?.takeIf { product.needOpenCart != it.isChecked }
                    ?.let { it.isChecked = product.needOpenCart }

                // Bind content of an already visible card
                val cardView = findCardView(product.product.id)

                // In the delegate's bind, clearCards has just run. The only cards that can exist
                // here are those the sync step created, so this refreshes them a second time.
                if (cardView.isVisible()) {
                    val cardBinding = ItemBannerCardProductNewBinding.bind(cardView)

                    cardBinding.updateCard(
                        onUpdateBasket,
                        onUpdateFavorite,
                        product.product,
                        item,
                    )
                }
            }
        }

        /**
         * Removes every pin and adds one fresh, unchecked CheckBox per product in list order.
         * Previous checked states are lost, and bindItem restores them from needOpenCart.
         */
        private fun BannerWithPinsItemBinding.bindPins(item: BannerWithPinsItem) {
            pinsLayout.removeAllViews()

            for (product in item.pinProducts) {
                val pin = createPinCheckBox(root.context, product)
                pinsLayout.addView(pin)
            }
        }

        /**
         * Fills a card from one product and replaces all click listeners. The handlers capture
         * this product and item, so they must be rebound whenever the data changes.
         */
        private fun ItemBannerCardProductNewBinding.updateCard(
            onUpdateBasket: ((item: ProductSmall, itemId: String, isRemove: Boolean) -> Unit),
            onUpdateFavorite: ((item: ProductSmall, isFavorite: Boolean) -> Unit),
            product: BannerWithPins.Item.PinProduct.Product,
            item: BannerWithPinsItem,
        ) {
            val context = root.context
            when {
                // The discount branch only sets text. It never calls show, so views hidden by an
                // earlier bind of the same card stay hidden.
                product.price.new < product.price.old -> {
                    discount.text =
                        context.getString(
                            R.string.item_product_discount,
                            MathUtils.discount(product.price.new, product.price.old),
                        )
                }
                product.price.new >= product.price.old -> {
                    discount.hideGone()
                    oldPrice.hideGone()
                }
            }

            name.text = product.name

            val parsedTag = product.tag
            // When tag is null, the tag views are left as they were.
            if (parsedTag != null) {
                tag.text = parsedTag.text
                tag.show()

                // Color strings that fail to parse with IllegalArgumentException are treated like
                // missing ones.
                val backgroundColor =
                    try {
                        parsedTag.bgColor?.parseHexColor()
                    } catch (ex: IllegalArgumentException) {
                        null
                    }

                val tagTextColor =
                    try {
                        parsedTag.textColor?.parseHexColor()
                    } catch (ex: IllegalArgumentException) {
                        null
                    }

                // The tag frame is shown only when both colors are valid. Example: a valid
                // background color with a null text color hides the whole frame.
                if (backgroundColor == null || tagTextColor == null) {
                    tagFrame.hideGone()
                } else {
                    // SRC_ATOP tints only the drawable's opaque pixels, which keeps the
                    // background's shape.
                    tag.background.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            backgroundColor,
                            BlendModeCompat.SRC_ATOP,
                        )
                    tag.setTextColor(tagTextColor)
                    tagFrame.show()
                }
            }

            // Resets any favorite loading state started by the favorites click handler below. A
            // null isFavorite shows as not selected.
            with(favoritesProgress) {
                hideGone()
                this@updateCard.favorites.show()
                this@updateCard.favorites.isSelected = product.isFavorite.orFalse()
            }

            // Assignment replaces every other paint flag with strike-through alone.
            oldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            oldPrice.text =
                oldPrice.context.getString(R.string.item_product_price, product.price.old.toString())
            price.text = product.price.new.toString()
            rating.text = product.modelForBasket.rating.toString()
            rating.setVisibleOrGone(product.modelForBasket.rating > 0f)
            reviewsRatingImage.setVisibleOrGone(product.modelForBasket.rating > 0f)
            numReviews.text = product.modelForBasket.numberOfReviews ?: ""
            // A count that is missing or not an integer becomes 0. Example: "12" shows the count
            // and icon, while "abc" or null hides both.
            val numRev = product.modelForBasket.numberOfReviews?.toIntOrNull() ?: 0
            reviewsProductImage.setVisibleOrGone(numRev > 0)
            numReviews.setVisibleOrGone(numRev > 0)

            // Runs before the listeners are set, so only the model, not a click, decides the
            // initial basket layout.
            updateBasketState(product)

            // Each basket button switches the card to the same loading layout as the isLoading
            // branch, then calls onUpdateBasket. Plus and minus stay disabled until a later
            // updateBasketState leaves that state.
            addInBasket.setOnClickListener {
                addInBasket.hideGone()
                ratingContainer.hideGone()
                plusMinusContainer.show()
                productQuantity.hideGone()
                basketProgress.show()
                productMinus.setEnabledAndFocusable(false)
                productPlus.setEnabledAndFocusable(false)

                onUpdateBasket.invoke(
                    product.modelForBasket,
                    item.itemId,
                    false,
                )
            }

            productPlus.setOnClickListener {
                addInBasket.hideGone()
                ratingContainer.hideGone()
                plusMinusContainer.show()
                productQuantity.hideGone()
                basketProgress.show()
                productMinus.setEnabledAndFocusable(false)
                productPlus.setEnabledAndFocusable(false)

                onUpdateBasket.invoke(
                    product.modelForBasket,
                    item.itemId,
                    false,
                )
            }

            // Minus is the only handler that passes isRemove = true.
            productMinus.setOnClickListener {
                addInBasket.hideGone()
                ratingContainer.hideGone()
                plusMinusContainer.show()
                productQuantity.hideGone()
                basketProgress.show()
                productMinus.setEnabledAndFocusable(false)
                productPlus.setEnabledAndFocusable(false)

                onUpdateBasket.invoke(
                    product.modelForBasket,
                    item.itemId,
                    true,
                )
            }

            // Uses makeInvisible rather than gone, so the icon keeps its space while the progress
            // shows. The callback gets the favorite value from before the toggle.
            favorites.setOnClickListener {
                with(favoritesProgress) {
                    show()
                    this@updateCard.favorites.makeInvisible()
                }

                onUpdateFavorite.invoke(
                    product.modelForBasket,
                    product.isFavorite,
                )
            }
        }

        /**
         * Picks one of three basket layouts for the card.
         */
        private fun ItemBannerCardProductNewBinding.updateBasketState(
            product: BannerWithPins.Item.PinProduct.Product,
        ) {
            val quantity = product.modelForBasket.quantity
            // Returns early only when productQuantity.parseIntOrNull() already equals the quantity
            // and the progress is visible. In that case a loading layout started by a click stays
            // until the quantity changes.
            if (productQuantity.parseIntOrNull() != quantity || !basketProgress.isVisible()) {
                productQuantity.text = quantity.toString()

                // isLoading takes precedence over quantity. Example: quantity 2 and not loading
                // gives an enabled stepper showing 2. Quantity 0 and not loading gives the add
                // button, if the product is available.
                when {
                    product.isLoading -> {
                        addInBasket.hideGone()
                        ratingContainer.hideGone()
                        plusMinusContainer.show()
                        productQuantity.hideGone()
                        basketProgress.show()
                        productMinus.setEnabledAndFocusable(false)
                        productPlus.setEnabledAndFocusable(false)
                    }
                    quantity > 0 -> {
                        plusMinusContainer.show()
                        productQuantity.show()
                        addInBasket.hideGone()
                        ratingContainer.hideGone()
                        basketProgress.hideGone()
                        productMinus.setEnabledAndFocusable(true)
                        productPlus.setEnabledAndFocusable(true)
                    }
                    else -> {
                        // Invisible rather than gone, so the stepper's space is kept.
                        plusMinusContainer.makeInvisible()
                        price.show()
                        oldPrice.setVisibleOrGone(product.price.old > product.price.new)
                        addInBasket.setVisibleOrGone(product.isAvailable)
                        ratingContainer.show()
                    }
                }
            }
        }

        /**
         * Every uncheck here fires that pin's listener with false, which hides its card and calls
         * onClickOnPin.
         */
        private fun uncheckOtherPins(
            binding: BannerWithPinsItemBinding,
            product: BannerWithPins.Item.PinProduct,
        ) {
            binding.pinsLayout.children.forEach {
                if (it is CheckBox && it.isChecked && it.tag != product.product.id) {
                    it.isChecked = false
                }
            }
        }

        private fun BannerWithPinsItemBinding.uncheckAllPins() {
            pinsLayout.children.forEach {
                if (it is CheckBox && it.isChecked)
                    it.isChecked = false
            }
        }

        /**
         * Unchecks the other pins before opening this card, so their cards are hidden first and
         * only one card is visible.
         */
        private fun BannerWithPins.Item.PinProduct.onPinCheckedChanged(
            checked: Boolean,
            binding: BannerWithPinsItemBinding,
            item: BannerWithPinsItem,
            onClickProductDetails: ((product: String, from: String) -> Unit),
            onUpdateBasket: ((item: ProductSmall, itemId: String, isRemove: Boolean) -> Unit),
            onUpdateFavorite: ((item: ProductSmall, isFavorite: Boolean) -> Unit),
        ) {
            if (checked) {
                uncheckOtherPins(binding, this)
                binding.bindCard(this, item, onClickProductDetails, onUpdateBasket, onUpdateFavorite)
            } else {
                binding.hideCard(this)
            }
        }

        /**
         * Cards are recreated lazily by bindCard when a pin is checked.
         */
        private fun BannerWithPinsItemBinding.clearCards() {
            cardsLayout.removeAllViews()
        }

        /**
         * The card is only made gone, not removed, so bindCard can reuse it. If no card has that
         * id, nothing happens.
         */
        private fun BannerWithPinsItemBinding.hideCard(product: BannerWithPins.Item.PinProduct) {
            findCardView(product.product.id)?.hideGone()
        }

        /**
         * Reuses a card whose tag matches the product id or creates a new one. Both paths run
         * updateCard before the card is shown or added.
         */
        private fun BannerWithPinsItemBinding.bindCard(
            product: BannerWithPins.Item.PinProduct,
            item: BannerWithPinsItem,
            onClickProductDetails: ((product: String, from: String) -> Unit),
            onUpdateBasket: ((item: ProductSmall, itemId: String, isRemove: Boolean) -> Unit),
            onUpdateFavorite: ((item: ProductSmall, isFavorite: Boolean) -> Unit),
        ) {
            val cardView = findCardView(product.product.id)
            if (cardView == null) {
                val newCard = createCard(onClickProductDetails, product.product)
                newCard.updateCard(
                    item = item,
                    onUpdateBasket = onUpdateBasket,
                    onUpdateFavorite = onUpdateFavorite,
                    product = product.product,
                )
                // The card is added only after createCard and updateCard have set its layout
                // params and content.
                cardsLayout.addView(newCard.root)
            } else {
                val cardBinding = ItemBannerCardProductNewBinding.bind(cardView)
                cardBinding.updateCard(
                    item = item,
                    onUpdateBasket = onUpdateBasket,
                    onUpdateFavorite = onUpdateFavorite,
                    product = product.product,
                )
                cardView.show()
            }
        }

        /**
         * Returns the first card whose tag equals productId, or null. createCard sets the tag to
         * the product's id.
         */
        private fun BannerWithPinsItemBinding.findCardView(productId: Any?): CardView? =
            cardsLayout.children
                .filterIsInstance<CardView>()
                .find { it.tag == productId }

        /**
         * Tags come from createPinCheckBox, which stores product.product.id.
         */
        private fun BannerWithPinsItemBinding.findPinCheckBox(productId: Any?): CheckBox? =
            pinsLayout.children
                .filterIsInstance<CheckBox>()
                .find { it.tag == productId }

        /**
         * Turns the card's pager into a looping image slider. Tapping any image opens the product
         * details with the "main_pin_mini_cart" source.
         */
        private fun initImageSlider(
            binding: ItemBannerCardProductNewBinding,
            internalLinkClick: ((product: String, from: String) -> Unit),
            product: BannerWithPins.Item.PinProduct.Product,
        ) {
            val images = product.images ?: emptyList()
            val imagesAdapter =
                ImagesSliderNewAdapter(
                    images,
                    true,
                    {
                        internalLinkClick.invoke(
                            product.articul,
                            "main_pin_mini_cart",
                        )
                    },
                )

            // Looks up the pager's internal RecyclerView, if there is one, and disables nested
            // scrolling on it.
            val recyclerView =
                binding.imagesPager.children.find {
                    it is RecyclerView
                } as? RecyclerView
            recyclerView?.isNestedScrollingEnabled = false

            binding.imagesPager.adapter = imagesAdapter
            binding.imagesIndicator.show()

            // The first and the last pages are loop helpers, so their tabs are hidden
            TabLayoutMediator(binding.imagesIndicator, binding.imagesPager) { tab, position ->
                if (position == 0 || position == images.size + 1) {
                    val view = tab.view
                    view.hideGone()
                }
            }.attach()

            binding.imagesPager.show()
            binding.productImage.hideGone()
            // Starts on page 1 without animation, skipping the helper page at index 0.
            binding.imagesPager.setCurrentItem(1, false)
            binding.imagesPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Read once, when the callback is created. This is after the adapter is set,
                    // so it reflects that adapter's itemCount.
                    private val lastPosition = binding.imagesPager.adapter?.itemCount?.minus(1) ?: 0

                    // The jump happens only once scrolling settles. Example: with 5 pages,
                    // lastPosition is 4. Settling on 4 jumps to 1, and settling on 0 jumps to 3,
                    // with no animation.
                    override fun onPageScrollStateChanged(state: Int) {
                        when (state) {
                            ViewPager2.SCROLL_STATE_IDLE -> {
                                when (binding.imagesPager.currentItem) {
                                    lastPosition -> binding.imagesPager.setCurrentItem(1, false)
                                    0 -> binding.imagesPager.setCurrentItem(lastPosition - 1, false)
                                }
                            }
                        }
                    }
                },
            )
        }

        /**
         * Builds a card without attaching it; bindCard adds it to cardsLayout.
         */
        private fun BannerWithPinsItemBinding.createCard(
            onClickProductDetails: ((product: String, from: String) -> Unit),
            product: BannerWithPins.Item.PinProduct.Product,
        ): ItemBannerCardProductNewBinding {
            val context = root.context
            // cardsLayout is passed as the parent only for inflation, with attachToRoot false, and
            // the layout params are then replaced below.
            val cardBinding =
                ItemBannerCardProductNewBinding.inflate(
                    LayoutInflater.from(context),
                    cardsLayout,
                    false,
                )

            // Fractional sizes are truncated toward zero by toInt.
            val width = product.productWidth.toInt()
            val height = product.productHeight.toInt()

            cardBinding.root.layoutParams =
                ConstraintLayout.LayoutParams(
                    width,
                    height,
                ).apply {
                    // Both vertical edges are constrained and verticalBias is 0, so the card sits
                    // at the top of cardsLayout.
                    topToTop = cardsLayout.id
                    bottomToBottom = cardsLayout.id
                    verticalBias = 0f

                    // A bias of 0 anchors the card to the start edge and 1 to the end edge. Any
                    // other value adds no horizontal constraint.
                    when (product.horizontalBias) {
                        0 -> startToStart = cardsLayout.id
                        1 -> endToEnd = cardsLayout.id
                        else -> {}
                    }

                    val margin = context.getDimenPixelSize(R.dimen.dimen_16)
                    setMargins(margin, margin, margin, margin)
                }

            // Setup image or slider
            if ((product.images ?: emptyList()).size > 1) {
                // The slider is used only for two or more images. Zero or one image loads
                // product.image with an error drawable and a shimmer placeholder.
                initImageSlider(
                    binding = cardBinding,
                    internalLinkClick = onClickProductDetails,
                    product = product,
                )
            } else {
                cardBinding.productImage.load(product.image) {
                    error(R.drawable.error_img_loading)
                    placeholder(createShimmerDrawable())
                }
            }

            // Calculate sizing
            val cardWidth = cardBinding.root.layoutParams.width
            // The image area takes the card's height divided by 2.5, truncated. Example: height
            // 500 gives 200. All three image views get the same size.
            val imageHeight = (cardBinding.root.layoutParams.height / 2.5).toInt()

            cardBinding.productImage.setSize(cardWidth, imageHeight)
            cardBinding.imagesPager.setSize(cardWidth, imageHeight)
            cardBinding.imageContainer.setSize(cardWidth, imageHeight)

            cardBinding.root.setOnClickListener {
                onClickProductDetails.invoke(product.articul, "main_pin_mini_cart")
            }

            // This tag is what findCardView matches.
            cardBinding.root.tag = product.id

            return cardBinding
        }

        /**
         * Creates one pin CheckBox, positioned on the banner by its pin coordinates.
         */
        private fun BannerWithPinsItemBinding.createPinCheckBox(
            context: Context,
            product: BannerWithPins.Item.PinProduct,
        ) = CheckBox(context).apply {
            // The pin is constrained on all four sides, so the biases place it as fractions of the
            // free space. Example: positionX 0.5 and positionY 0 center it horizontally at the top
            // edge.
            layoutParams =
                ConstraintLayout.LayoutParams(
                    pinSize,
                    pinSize,
                ).apply {
                    startToStart = pinsLayout.id
                    bottomToBottom = pinsLayout.id
                    endToEnd = pinsLayout.id
                    topToTop = pinsLayout.id

                    horizontalBias = product.pin.positionX
                    verticalBias = product.pin.positionY
                }

            buttonDrawable = context.getDrawableCompat(R.drawable.selector_pins_on_banner)
            background = context.getDrawableCompat(R.drawable.background_transparent_rounded)
            // This tag is what findPinCheckBox and uncheckOtherPins match.
            tag = product.product.id
        }

        /**
         * Builds the adapter delegate for this item type and forwards the four callbacks into
         * every bind.
         */
        fun delegate(
            onClickProductDetails: ((product: String, from: String) -> Unit),
            onClickOnPin: ((position: Int, id: String, product: BannerWithPins.Item.PinProduct) -> Unit),
            onUpdateBasket: ((item: ProductSmall, itemId: String, isRemove: Boolean) -> Unit),
            onUpdateFavorite: ((item: ProductSmall, isFavorite: Boolean) -> Unit),
        ) =
            stableIdDelegate<BannerWithPinsItem, BannerWithPinsItemBinding>(
                BannerWithPinsItemBinding::inflate,
            ) {
                bind {
                    // The order is required. Pins must exist before bindItem looks them up, and
                    // clearCards must run before bindItem, because bindItem reopens cards that
                    // clearCards would otherwise remove.
                    binding.bindPins(item)
                    binding.clearCards()
                    binding.bindItem(
                        onClickOnPin = onClickOnPin,
                        onClickProductDetails = onClickProductDetails,
                        onUpdateBasket = onUpdateBasket,
                        onUpdateFavorite = onUpdateFavorite,
                        item = item,
                    )
                }
            }
    }

    /**
     * Lists every constructor field, including the private itemsCount.
     */
    override fun toString(): String =
        "BannerWithPinsItem(" +
            "id=$id, " +
            "itemId=$itemId, " +
            "imageUrl=$imageUrl, " +
            "position=$position, " +
            "itemsCount=$itemsCount, " +
            "pinProducts=$pinProducts)"
}
