/*
 * Models one available product row in the cart and builds the RecyclerView adapter delegate that
 * renders it. `createDelegate` attaches click listeners once in `init`, and each listener reads
 * `item` when it runs, so it acts on whatever row the holder currently shows. `bind` redraws tags,
 * image, prices, quantity, favourite state and status for each new item. Typed quantities go
 * through `setupQuantityEditorAction`, which validates the value, clamps it to stock and reports
 * it. `renderQuantity` resets the field and the stepper tints, and the Done and focus listeners
 * share a flag so that one confirmed edit redraws only once.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCartAvailableRedesignBinding
import ru.telbevia.app.presentation.cart.ui.AdapterCartTags
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.app.presentation.utills.extension.setBorderlessRipple
import ru.telbevia.app.presentation.utills.extension.setOnClickListenerWithoutChangingState
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.drawover.utils.loadForDraw
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isNullOrZero
import ru.telbevia.core_ui.setPrice
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.Tag

/**
 * `inStock` is the ceiling for quantity in both the plus button and the typed value. `newPrice` is
 * shown as the per-piece price, and `isDelayed` drives the selection checkbox inversely.
 * `isChangeQuantity` replaces the status text with a red available-for-delivery message.
 */
data class CartItemAvailableRedesign(
    override val id: Long,
    override val articul: String,
    override val productId: String,
    override val name: String,
    override val summaryOldPrice: Int,
    override val summaryNewPrice: Int,
    override val summaryDiscount: Int?,
    override val size: String?,
    override val imageUrl: String,
    override val isFavorite: Boolean,
    override val categoryId: String,
    override val categoryTitle: String,
    override val categoryType: String,
    override val isAvailable: Boolean,
    override val status: String,
    override val quantity: Int,
    override val type: String,
    val newPrice: Int,
    val tags: List<Tag>?,
    val inStock: Int,
    val promo: List<CartUiModel.Promo>?,
    val isDelayed: Boolean,
    val isChangeQuantity: Boolean,
    val hints: List<Tag>,
    val isXPlusServiceActive: Boolean
) : Diffable<Long>, CartItem {
    companion object {
        /**
         * Callbacks mostly receive the whole item. `onAddClick` instead gets the id as a string,
         * the articul and the current quantity, not the incremented one.
         */
        fun createDelegate(
            goToDetail: (CartItemAvailableRedesign) -> Unit,
            onAddClick: (cartItemId: String, articul: String, quantity: Int) -> Unit,
            onRemoveClick: (CartItemAvailableRedesign) -> Unit,
            onChangeQuantity: (
                cartItem: CartItemAvailableRedesign,
                quantity: Int,
                isMaxValue: Boolean
            ) -> Unit,
            deleteProduct: (CartItemAvailableRedesign) -> Unit,
            addToFavorite: (CartItemAvailableRedesign) -> Unit,
            deleteFavorite: (CartItemAvailableRedesign) -> Unit,
            promoInfoClick: (CartUiModel.Promo) -> Unit,
            itemCheckboxClick: (cartItemId: String, articul: String) -> Unit,
            showMaxCountSnackbar: () -> Unit
        ): AdapterDelegate<Diffable<*>> = stableIdDelegate<CartItemAvailableRedesign, ItemCartAvailableRedesignBinding>(
            ItemCartAvailableRedesignBinding::inflate
        ) {
            // Runs once per view holder, so these listeners never capture a specific item. Each
            // one reads `item` at click time.
            init {
                binding.root.setOnClickListener { goToDetail(item) }
                binding.imgPlus.setOnClickListener {
                    // This is the stock limit for the plus button, e.g. quantity 3 with inStock 3
                    // only shows the snackbar. Quantity 2 with inStock 3 calls `onAddClick` with
                    // 2.
                    if (item.quantity >= item.inStock) {
                        showMaxCountSnackbar()
                    } else {
                        onAddClick(item.id.toString(), item.articul, item.quantity)
                    }
                }

                // `renderQuantity` disables this button at quantity 1 or below, so removal by the
                // minus button only starts from 2.
                binding.imgMinus.setOnClickListener { onRemoveClick(item) }
                with(binding.trashLayout) {
                    setOnClickListener { deleteProduct(item) }
                    setBorderlessRipple()
                }

                // The branch depends on `isFavorite` at click time, so a second tap before the
                // rebind repeats the same call.
                binding.favoriteLayout.setOnClickListener {
                    if (item.isFavorite) {
                        deleteFavorite(item)
                    } else {
                        addToFavorite(item)
                    }
                }

                // Only the ids are passed, and the checked state is set in `bind` from
                // `isDelayed`.
                binding.selectCartCheckbox.setOnClickListenerWithoutChangingState {
                    itemCheckboxClick(item.id.toString(), item.articul)
                }
                // A lambda is passed instead of the item so that listeners registered once still
                // see the holder's current item.
                binding.setupQuantityEditorAction(
                    currentItem = { item },
                    onChangeQuantity = onChangeQuantity
                )

                with(binding.tagsRecyclerView) {
                    layoutManager = LinearLayoutManager(context)
                    // The tag adapter reports a promo id, which is resolved against this item's
                    // promo list. If there is no match, or the list is null, nothing is called.
                    adapter = AdapterCartTags { promoId ->
                        item.promo?.firstOrNull { it.id == promoId }?.let(promoInfoClick)
                    }
                    addItemDecoration(
                        SpaceItemDecoration(
                            context.getDimenPixelSize(R.dimen.dimen_4),
                            SpaceItemDecoration.Orientation.VERTICAL
                        )
                    )
                }
            }

            bind {
                // Promo tags are shown only when the item carries the promo they refer to
                val visibleTags = item.tags?.filter { tag ->
                    if (tag.isPromoEnabled && tag.type == "abc") {
                        item.promo?.any { tag.tagPromo == it.id } == true
                    } else {
                        true
                    }
                }
                binding.tagsRecyclerView.visibility =
                    if (visibleTags.isNullOrEmpty()) View.GONE else View.VISIBLE
                // When `tags` is null, no list is submitted and the tag adapter keeps its previous
                // rows, which stay hidden because the view is GONE.
                if (visibleTags != null) {
                    (binding.tagsRecyclerView.adapter as AdapterCartTags).submitList(visibleTags)
                }

                // The placeholder and fallback both use the same solid colour drawable, so a
                // missing or failed image looks like the loading state.
                binding.productImageView.loadForDraw(item.imageUrl) {
                    crossfade(true)
                    allowHardware(false)
                    placeholder(ColorDrawable(-920327))
                    fallback(ColorDrawable(-920327))
                }
                // Checked means not delayed, so a delayed item shows an empty checkbox.
                binding.selectCartCheckbox.isChecked = !item.isDelayed
                binding.nameTextView.text = item.name
                binding.priceTextView.setPrice(
                    item.summaryNewPrice,
                    R.style.HoffDesignText_Body_Body1_Bold,
                    R.style.HoffDesignText_Body_Body3
                )
                binding.oldPriceTextView.text = binding.root.context.resources.getString(
                    R.string.item_product_price,
                    item.summaryOldPrice.formatNumberRu()
                )
                // OR-ing the flag keeps any existing paint flags, and re-applying it on a reused
                // view is harmless.
                with(binding.oldPriceTextView) {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                binding.discountPriceTextView.text = binding.root.context.resources.getString(
                    R.string.item_product_discount,
                    item.summaryDiscount
                )
                // Every bind overwrites the quantity field, discarding any unconfirmed text left
                // from the previous item.
                binding.renderQuantity(
                    quantity = item.quantity,
                    availableQuantity = item.inStock
                )

                // INVISIBLE rather than GONE keeps both icons' space, so the favourite area does
                // not shift when toggled.
                if (item.isFavorite) {
                    binding.favoriteImageView.visibility = View.INVISIBLE
                    binding.favoriteSelectedImageView.visibility = View.VISIBLE
                } else {
                    binding.favoriteSelectedImageView.visibility = View.INVISIBLE
                    binding.favoriteImageView.visibility = View.VISIBLE
                }

                // This status may be overwritten below when `isChangeQuantity` is true, so the
                // order of these blocks matters.
                if (item.isAvailable) {
                    binding.statusTextView.text = item.status
                } else {
                    binding.statusTextView.text = ""
                }

                // A discount exists whenever the two totals differ, e.g. old 5000 and new 4000
                // shows the struck-out old price. The discount label additionally needs a
                // non-null, non-zero `summaryDiscount`.
                val hasDiscount = item.summaryNewPrice != item.summaryOldPrice
                binding.discountPriceTextView.visibility =
                    if (hasDiscount && !item.summaryDiscount.isNullOrZero()) View.VISIBLE else View.GONE
                binding.oldPriceTextView.visibility = if (hasDiscount) View.VISIBLE else View.GONE

                if (item.isChangeQuantity) {
                    binding.statusTextView.text = context.getString(
                        R.string.cart_available_for_delivery,
                        item.inStock.toString()
                    )
                }
                // Red marks a quantity change and gray is the normal status colour. It is set
                // every bind because views are reused.
                binding.statusTextView.setTextColor(
                    context.getColorFromRes(if (item.isChangeQuantity) R.color.red_hoff else R.color.gray_797979)
                )

                // The per-piece price appears only for several pieces with a positive unit price.
                // For example, quantity 3 and newPrice 1200 shows it, while quantity 1 hides it.
                if (item.quantity > 1 && item.newPrice > 0) {
                    binding.pricePerPieceTextView.text =
                        context.getString(R.string.cart_price_per_piece, item.newPrice)
                    binding.pricePerPieceTextView.show()
                } else {
                    binding.pricePerPieceTextView.hideGone()
                }
            }

            callback {
                // Clearing focus triggers the field's focus-loss listener while `item` is still
                // the old one, restoring its stored quantity. The keyboard is hidden before the
                // view is reused.
                setOnViewRecycled { _, holder ->
                    if (holder.itemView.hasFocus()) holder.itemView.clearFocus()
                    holder.itemView.context.hideSoftInput(holder.itemView)
                }
            }
        }

        /**
         * Both listeners are set on the quantity field once per holder. They read the item through
         * `currentItem` each time they fire.
         */
        private fun ItemCartAvailableRedesignBinding.setupQuantityEditorAction(
            currentItem: () -> CartItemAvailableRedesign,
            onChangeQuantity: (CartItemAvailableRedesign, quantity: Int, isMaxValue: Boolean) -> Unit,
        ) {
            // Set just before `clearFocus` in the Done handler so the focus loss that call causes
            // skips its redraw. It is then reset for the next edit.
            var actionDoneHandled = false
            cartQuantityEditText.setOnFocusChangeListener { _, hasFocus ->
                val item = currentItem()
                // Leaving the field without pressing Done discards the typed text by redrawing the
                // stored quantity.
                if (!hasFocus) {
                    root.context.hideSoftInput(cartQuantityEditText)
                    if (actionDoneHandled) {
                        actionDoneHandled = false
                        return@setOnFocusChangeListener
                    }

                    renderQuantity(
                        quantity = item.quantity,
                        availableQuantity = item.inStock
                    )
                }
            }

            cartQuantityEditText.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val item = currentItem()
                    root.context.hideSoftInput(view)
                    val rawValue = cartQuantityEditText.text?.toString().orEmpty().trim()
                    val typedValue = rawValue.toIntOrNull()

                    // Empty, non-numeric and values below 1, such as "0" or "-2", restore the
                    // stored quantity and report nothing.
                    if (rawValue.isEmpty() || typedValue == null || typedValue < 1) {
                        renderQuantity(
                            quantity = item.quantity,
                            availableQuantity = item.inStock
                        )
                        actionDoneHandled = true
                        view.clearFocus()
                        return@setOnEditorActionListener true
                    }

                    // Typed values are capped at stock, e.g. typing 10 with inStock 4 gives 4. It
                    // is reported with `isMaxValue` true. If quantity is already 4, the field is
                    // just redrawn to show 4.
                    val updatedValue = typedValue.coerceAtMost(item.inStock)

                    if (updatedValue != item.quantity) {
                        onChangeQuantity(item, updatedValue, typedValue > item.inStock)
                    } else {
                        renderQuantity(
                            quantity = item.quantity,
                            availableQuantity = item.inStock
                        )
                    }
                    actionDoneHandled = true
                    view.clearFocus()
                    // Returning true consumes the Done action, so no default IME handling follows.
                    return@setOnEditorActionListener true
                }
                // Other editor actions are not consumed and fall through to default handling.
                return@setOnEditorActionListener false
            }
        }

        /**
         * The minus button is disabled and grayed at quantity 1 or below. The plus button is only
         * tinted, e.g. quantity 4 with stock 4 grays it, but its click still reaches the snackbar
         * check in `init`.
         */
        private fun ItemCartAvailableRedesignBinding.renderQuantity(
            quantity: Int,
            availableQuantity: Int,
        ) {
            cartQuantityEditText.setText(quantity.toString())
            val primaryColor = root.context.getColorFromRes(R.color.ui_primary_black)
            val grayColor = root.context.getColorFromRes(R.color.gray_c0c0c0)
            imgMinus.isEnabled = quantity > 1
            imgMinus.imageTintList = ColorStateList.valueOf(
                if (quantity > 1) primaryColor else grayColor
            )

            imgPlus.imageTintList = ColorStateList.valueOf(
                if (availableQuantity > quantity) primaryColor else grayColor
            )
        }
    }
}
