/*
 * Holds one available cart product and builds the list delegate that draws it. createDelegate
 * receives the screen's callbacks. Its init block wires them to the views once per holder, and
 * bind fills those views from whichever item is bound at the time. Each click handler reads the
 * bound item when the click happens, so a recycled holder needs no rewiring. bind works out which
 * tags are shown, the prices and discount, the favorite icon, the status line with its stock
 * warning, and the optional promo hint.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCartAvailableBinding
import ru.telbevia.app.presentation.cart.ui.AdapterCartTags
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.setBorderlessRipple
import ru.telbevia.app.presentation.utills.extension.setOnClickListenerWithoutChangingState
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isNullOrZero
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.Tag

/**
 * As a data class, two instances with equal fields are equal; stableId below uses id.
 */
data class CartItemAvailable(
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
    val tags: List<Tag>?,
    val inStock: Int,
    val promo: List<CartUiModel.Promo>?,
    val isDelayed: Boolean,
    val isChangeQuantity: Boolean,
    val hints: List<String>,
    val isXPlusServiceActive: Boolean
) : Diffable<Long>, CartItem {

    companion object {
        /**
         * Rows whose item is not a CartItemAvailable are not matched by this delegate, and the
         * returned value is the built delegate rather than the builder.
         */
        fun createDelegate(
            goToDetail: (CartItemAvailable) -> Unit,
            showCountDialog: (CartItemAvailable) -> Unit,
            deleteProduct: (CartItemAvailable) -> Unit,
            addToFavorite: (CartItemAvailable) -> Unit,
            deleteFavorite: (CartItemAvailable) -> Unit,
            promoInfoClick: (CartUiModel.Promo) -> Unit,
            itemCheckboxClick: (String, String) -> Unit
        ) = DelegateBuilder<CartItemAvailable, ItemCartAvailableBinding>(
            ItemCartAvailableBinding::inflate,
            { item, _, _ -> item is CartItemAvailable },
        ).apply {

            // Stable ids come straight from id, so two cart entries sharing an id would share a
            // stable id.
            stableId { item -> item.id }

            init {
                // Listeners are set once per holder. item is read at click time, so callbacks
                // always get the currently bound item.
                binding.root.setOnClickListener { goToDetail(item) }
                binding.itemCountLayout.setOnClickListener { showCountDialog(item) }
                binding.trashImageView.run {
                    setOnClickListener { deleteProduct(item) }
                    setBorderlessRipple()
                }

                binding.favoriteLayout.run {
                    setOnClickListener {
                        // The choice between removing and adding depends on isFavorite of the item
                        // bound at click time, so the icon flips only after the screen rebinds
                        // with an updated item.
                        if (item.isFavorite) {
                            deleteFavorite(item)
                        } else {
                            addToFavorite(item)
                        }
                    }
                    setBorderlessRipple()
                }
                // The checked state is set again in bind from isDelayed, so what the box shows
                // follows the next bound item.
                binding.selectCartCheckBox.setOnClickListenerWithoutChangingState {
                    itemCheckboxClick(item.id.toString(), item.articul)
                }
                binding.tagsRecyclerView.run {
                    layoutManager = LinearLayoutManager(context)
                    // The tags adapter reports a promo id, which is looked up in the current
                    // item's promo list; a null list or no match sends no callback.
                    adapter = AdapterCartTags {
                        item.promo?.find { promo ->
                            promo.id == it
                        }?.let { originalPromo ->
                            promoInfoClick(originalPromo)
                        }
                    }
                    // The decoration is added here, once per holder, so rebinding does not stack
                    // extra spacing.
                    addItemDecoration(
                        SpaceItemDecoration(
                            context.getDimenPixelSize(R.dimen.dimen_4),
                            SpaceItemDecoration.Orientation.VERTICAL
                        )
                    )
                }
            }

            bind {
                // Promo tags of type "abc" are kept only when the item has the matching promo
                val nameFilteredTags = item.tags?.filter { tag ->
                    !tag.isPromoEnabled || tag.type != "abc" || item.promo?.any { promo ->
                        promo.id == tag.tagPromo
                    } ?: return@filter false
                }
                binding.itemSize.run {
                    if (item.size.isNullOrEmpty()) hideGone() else show()
                }
                // Text is only replaced for a non-null size; a null size leaves stale text, but
                // the view is gone.
                item.size?.let { binding.itemSize.text = it }
                binding.tagsRecyclerView.isVisible = nameFilteredTags.isNullOrEmpty().not()
                // For a null tag list nothing is submitted and the list stays hidden.
                nameFilteredTags?.let { (binding.tagsRecyclerView.adapter as AdapterCartTags).submitList(it) }
                binding.productImageView.load(item.imageUrl) {
                    placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                    error(ColorDrawable(0xFFF1F4F9.toInt()))
                }

                binding.selectCartCheckBox.isChecked = item.isDelayed.not()
                binding.nameTextView.text = item.name

                binding.quantityTextView.text = binding.root.context.resources.getString(
                    R.string.order_registration_item_count,
                    item.quantity
                )
                binding.priceTextView.text = binding.root.context.resources.getString(
                    R.string.item_product_price,
                    item.summaryNewPrice.formatNumberRu()
                )
                binding.oldPriceTextView.text =
                    binding.root.context.resources.getString(
                        R.string.item_product_price,
                        item.summaryOldPrice.formatNumberRu()
                    )

                // The strike-through flag is ORed in, so repeated binds leave it set without
                // altering other paint flags.
                binding.oldPriceTextView.paintFlags =
                    binding.oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                binding.discountPriceTextView.text =
                    binding.root.context.resources.getString(R.string.item_product_discount, item.summaryDiscount)

                // An empty articul falls back to the numeric id.
                binding.articulTextView.text = binding.root.context.resources.getString(
                    R.string.order_registration_product_articul,
                    item.articul.takeIf { it.isNotEmpty() } ?: item.id
                )

                // The hidden icon is made invisible rather than gone, so both icons keep their
                // space in the layout.
                if (item.isFavorite) {
                    binding.favoriteImageView.isInvisible = true
                    binding.favoriteSelectedImageView.isVisible = true
                } else {
                    binding.favoriteSelectedImageView.isInvisible = true
                    binding.favoriteImageView.isVisible = true
                }

                // An unavailable item gets an empty status, though a quantity change below
                // overwrites it.
                if (item.isAvailable)
                    binding.statusTextView.text = item.status
                else
                    binding.statusTextView.text = ""

                // The discount shows only when the prices differ and the discount is neither null
                // nor zero: old 1000, new 800, discount 20 shows; discount 0 hides it.
                binding.discountPriceTextView.isGone =
                    !(item.summaryNewPrice != item.summaryOldPrice &&
                            !item.summaryDiscount.isNullOrZero())
                binding.oldPriceTextView.isVisible = item.summaryNewPrice != item.summaryOldPrice
                // Running after the availability check, this replaces the status with the stock
                // count, e.g. inStock 3 passed as "3", for available and unavailable items alike.
                if (item.isChangeQuantity)
                    binding.statusTextView.text = context.getString(
                        R.string.cart_available_for_delivery,
                        item.inStock.toString()
                    )
                // The counter background and the status color both switch on isChangeQuantity, so
                // the warning text and the counter border agree.
                binding.itemCountLayout.setBackgroundResource(
                    if (item.isChangeQuantity) R.drawable.background_container_busket_count_error
                    else R.drawable.background_container_busket_count
                )
                binding.statusTextView.setTextColor(
                    context.getColorFromRes(if (item.isChangeQuantity) R.color.red_hoff else R.color.gray_797979)
                )

                // The hint appears only when some promo has type "xPlusService", the service is
                // active and hints is non-empty, and only the first hint is shown.
                if (item.promo?.any { it.type == "xPlusService" } == true) {
                    if (!item.isXPlusServiceActive || item.hints.isEmpty()) {
                        binding.promoMessageGroup.hideGone()
                    } else {
                        binding.promoMessageGroup.show()
                        binding.promoMessageText.text = item.hints[0]
                    }
                } else {
                    binding.promoMessageGroup.hideGone()
                }
            }
        }.build()
    }
}
