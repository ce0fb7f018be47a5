/*
 * Binds promo set products with one of two holders, picked for the whole list by
 * isSelectionModeAllowed: a select-button card or a basket card. submitItems replaces the list,
 * and updateItem and refreshItem redraw rows by position or by articul. productClicked turns an id
 * into a listed item's click, and otherwise falls back to the articul listener. Favourite taps
 * only forward the item and its current flag to UpdateFavorites, so the mark changes only when new
 * data arrives through submitItems or a redraw.
 */
package ru.telbevia.app.presentation.global.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ru.telbevia.app.databinding.ItemPromoProductBinding
import ru.telbevia.app.databinding.ItemPromoProductWBasketBinding
import ru.telbevia.app.presentation.global.comparator.ProductPayload
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.PromoProductSmall

/**
 * Products of a promo set (A+B, X + service). With selection allowed each card has a select
 * button (the chosen item of the group); otherwise the cards carry the basket buttons.
 */
class PromoProductsProgressAdapter(
    private val spanCount: Int,
    private val itemClickListener: (PromoProductSmall) -> Unit,
    private val onAddToCartClickListener: (PromoProductSmall) -> Unit,
    private val onArticulClickListener: (String) -> Unit,
    private val updateFavoritesListener: UpdateFavorites,
    private val imgSizePx: Int,
    private val selectionListener: () -> Unit,
    private val selectionListenerWithParams: (String?, PromoProductSmall) -> Unit,
    private val isSelectionModeAllowed: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface UpdateFavorites {
        /**
         * isDelete is the product's favourite flag at tap time: true when it is already a
         * favourite.
         */
        fun onUpdateFavorites(product: PromoProductSmall?, isDelete: Boolean)
        fun onRemoveFavorites(product: PromoProductSmall, isRemove: Boolean)
    }

    private val items: MutableList<PromoProductSmall> = mutableListOf()

    /** Called when a card's image pager comes to rest. */
    var scrollIdleListener: () -> Unit = {}

    fun submitItems(list: List<PromoProductSmall>?) {
        // null gives an empty list; every row redraws.
        items.clear()
        items.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, payload: ProductPayload) {
        // Out-of-range positions are ignored; with only the two-argument onBindViewHolder
        // overridden, the payload ends in a full bind.
        if (position in items.indices) notifyItemChanged(position, payload)
    }

    fun refreshItem(articul: String) {
        // Matches articul only; every matching row is fully rebound.
        items.forEachIndexed { index, item -> if (item.articul == articul) notifyItemChanged(index) }
    }

    fun productClicked(
        articul: String?,
        id: String,
        discountId: String?,
        categoryId: String?,
        categoryTitle: String?,
        productId: String?,
        name: String?,
        type: String,
    ) {
        // Only id and articul are read. Example: id "42" in the list calls itemClickListener with
        // that item; otherwise articul "A1" calls onArticulClickListener("A1"), and a null articul
        // does nothing. itemClickListener returns Unit, not null, so a found item never reaches
        // the fallback.
        items.firstOrNull { it.id == id }?.let(itemClickListener) ?: articul?.let(onArticulClickListener)
    }

    override fun getItemCount() = items.size

    /**
     * The flag is fixed per adapter, so all rows share one type.
     */
    override fun getItemViewType(position: Int) = if (isSelectionModeAllowed) TYPE_SELECT else TYPE_BASKET

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_SELECT) PromoProductsHolder(ItemPromoProductBinding.inflate(parent.inflater(), parent, false))
        else BasketPromoProductsHolder(ItemPromoProductWBasketBinding.inflate(parent.inflater(), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, matching the binding chosen in onCreateViewHolder.
        when (holder) {
            is PromoProductsHolder -> holder.bind(items[position])
            is BasketPromoProductsHolder -> holder.bind(items[position])
        }
    }

    inner class PromoProductsHolder(private val binding: ItemPromoProductBinding) : RecyclerView.ViewHolder(binding.root) {
        var product: PromoProductSmall? = null

        fun bind(item: PromoProductSmall) = with(binding) {
            product = item
            // Only the image height is set from imgSizePx; its width comes from the layout.
            productImage.layoutParams.height = imgSizePx
            productImage.load(item.image, builder = PromoProductImageOptions)
            name.text = item.name
            price.text = "${item.prices.new} ₽"
            description.text = item.articul
            // The articul is both the shown description and the value handed to
            // onArticulClickListener.
            description.setOnClickListener { onArticulClickListener(item.articul) }
            favoritesImage.isSelected = item.favorites
            favoritesImage.setOnClickListener { updateFavoritesListener.onUpdateFavorites(item, item.favorites) }
            // The checked state comes from item.isSelected. The tap calls selectionListener, then
            // selectionListenerWithParams with the item's type, and changes no item field.
            selectButton.isChecked = item.isSelected
            selectButton.setOnClickListener {
                selectionListener()
                selectionListenerWithParams(item.type, item)
            }
            // Each tap builds a new PromoProductClickAction from this adapter and holder and
            // invokes it.
            root.setOnClickListener(View.OnClickListener { PromoProductClickAction(this@PromoProductsProgressAdapter, this@PromoProductsHolder)() })
        }
    }

    inner class BasketPromoProductsHolder(private val binding: ItemPromoProductWBasketBinding) : RecyclerView.ViewHolder(binding.root) {
        var product: PromoProductSmall? = null

        fun bind(item: PromoProductSmall) = with(binding) {
            product = item
            productImageView.layoutParams.height = imgSizePx
            productImageView.load(item.image, builder = BasketPromoProductImageOptions)
            nameTextView.text = item.name
            priceTextView.text = "${item.prices.new} ₽"
            descriptionTextView.text = item.articul
            ratingTextView.text = item.rating.toString()
            numReviewsTextView.text = item.numberOfReviews.orEmpty()
            favoritesImageView.isSelected = item.favorites
            favoritesImageView.setOnClickListener { updateFavoritesListener.onUpdateFavorites(item, item.favorites) }
            productQuantityTextView.text = item.quantity.toString()
            plusMinusContainer.visibility = if (item.quantity > 0) View.VISIBLE else View.GONE
            // Quantity 0 shows the add button; any higher quantity shows plus/minus instead.
            addInBasketButton.visibility = if (item.quantity > 0) View.GONE else View.VISIBLE
            addInBasketButton.setOnClickListener { onAddToCartClickListener(item) }
            // Plus and add both call onAddToCartClickListener with the item.
            productPlusButton.setOnClickListener { onAddToCartClickListener(item) }
            root.setOnClickListener { BasketPromoProductClickAction(this@PromoProductsProgressAdapter, this@BasketPromoProductsHolder)() }
        }
    }

    private companion object {
        const val TYPE_SELECT = 1
        const val TYPE_BASKET = 2
    }
}
