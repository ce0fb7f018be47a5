/*
 * A RecyclerView adapter that keeps its own mutable list of landing products and binds each one
 * into the product card layout. Callers grow, replace or trim the list, and patch basket
 * quantities or favourite flags in place. Each change notifies only the affected rows, except a
 * full reset. Binding formats prices in rubles, resolves relative image paths against host, and
 * routes each tap to a constructor callback.
 */
package ru.telbevia.landing.view.product

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.databinding.ItemLandingProductBinding
import ru.telbevia.landing.model.ProductItem

/**
 * One page-grown list of landing products: image (zoomable through the draw-over view), prices,
 * rating, and the basket counter with plus and minus. Taps on the card open the product.
 */
open class ProductsAdapter(
    private val host: String,
    list: List<ProductItem>,
    private val onOrderClick: (ProductItem) -> Unit,
    private val onRemoveFromCart: (ProductItem) -> Unit,
    private val onToProduct: (ProductItem) -> Unit,
    private val showBasketCounter: Boolean,
    private val onUpdateFavorites: (ProductItem, String?) -> Unit,
    private val onUpdateScale: (ProductItem, String?) -> Unit,
) : RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {

    /**
     * A new list, so later additions or removals in the caller's list do not reach the adapter.
     */
    private val products: MutableList<ProductItem> = list.toMutableList()

    /** Called by the draw-over view: action 1 means the zoomed image was released. */
    var onProductAction: ((ProductItem, Int) -> Unit)? = { item, _ -> onUpdateScale(item, null) }

    fun addProducts(list: List<ProductItem>) {
        // Example: with 4 products and 3 added, rows 4 to 6 are announced as inserted.
        val start = products.size
        products.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun resetProducts(list: List<ProductItem>) {
        products.clear()
        products.addAll(list)
        // Any row may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /** Drops the product with this id, e.g. once it left the basket or the favourites. */
    fun removeProduct(id: String) {
        val index = products.indexOfFirst { it.id == id }
        if (index < 0) return
        products.removeAt(index)
        notifyItemRemoved(index)
    }

    /** Takes the basket quantities of the given products (matched by id). */
    fun updateProducts(list: List<ProductItem>) {
        // Products missing from the given list are skipped and keep their quantity; only rows
        // whose quantity really changes are redrawn.
        products.forEachIndexed { index, item ->
            val quantity = list.find { it.id == item.id }?.quantity ?: return@forEachIndexed
            if (item.quantity != quantity) {
                item.quantity = quantity
                notifyItemChanged(index)
            }
        }
    }

    /** Marks as favourite exactly the products named in the list (matched by id). */
    fun updateAvailability(list: List<ProductItem>) {
        // A set keeps each membership check cheap; products absent from it lose the favourite
        // mark.
        val ids = list.map { it.id }.toSet()
        products.forEachIndexed { index, item ->
            val isFavorite = item.id in ids
            if (item.isFavorite != isFavorite) {
                item.isFavorite = isFavorite
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLandingProductBinding.inflate(parent.context.inflater(), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = products[position]
        with(holder.binding) {
            titleText.text = item.name
            subtitleText.text = item.statusText
            // A missing price leaves the text empty; for example, a new price of 1990 shows as
            // "1990 ₽".
            priceText.text = item.prices?.new?.let { "$it ₽" }
            // The old price is shown only when it differs from the new one, and its view is hidden
            // when the text is empty.
            oldPriceText.text = item.prices?.old?.takeIf { it != item.prices.new }?.let { "$it ₽" }
            oldPriceText.paintFlags = oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            oldPriceText.visibility = if (oldPriceText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            ratingBar.rating = item.rating
            footerText.text = item.numberOfReviews?.toString()
            // Absolute URLs are kept; a relative path such as /img/a.jpg is prefixed with host.
            val image = item.image?.let { if (it.startsWith("http")) it else host + it }
            productImage.load(image, builder = ProductImageConfigurator)
            // Listeners are set again on every bind because recycled holders show other products.
            drawOverView.setVisibilityListener(ProductVisibilityListener(this@ProductsAdapter, item))
            basketCounter.root.visibility = if (showBasketCounter) View.VISIBLE else View.GONE
            countText.text = item.quantity.toString()
            plusButton.setOnClickListener { onOrderClick(item) }
            minusButton.setOnClickListener { onRemoveFromCart(item) }
            // Tapping the counter itself calls the same order callback as the plus button.
            basketCounter.root.setOnClickListener { onOrderClick(item) }
            // A null favourite flag shows as not selected.
            iconImage.isSelected = item.isFavorite == true
            iconImage.setOnClickListener { onUpdateFavorites(item, null) }
            root.setOnClickListener { onToProduct(item) }
        }
    }

    class ViewHolder(val binding: ItemLandingProductBinding) : RecyclerView.ViewHolder(binding.root)
}
