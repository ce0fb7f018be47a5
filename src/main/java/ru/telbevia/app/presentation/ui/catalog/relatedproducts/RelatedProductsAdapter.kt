/*
 * Shows related-product cards and tracks one card whose basket action is in flight. The adapter
 * owns its own copy of the products and a loadingPosition. A tap on a card's button records that
 * position, rebinds the card with a progress and then calls the caller back. The caller clears the
 * progress with hideProgressLoading. Binding compares each card's position with loadingPosition to
 * choose between the to-basket button, the plus/minus controls and the two progress views.
 */
package ru.telbevia.app.presentation.ui.catalog.relatedproducts

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ru.telbevia.app.databinding.ItemRelatedProductBinding
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Cards of the "buy with this product" sheet: price, rating, and a "to basket" button that turns
 * into plus/minus once the product is in the basket. The pressed card shows a progress until
 * [hideProgressLoading].
 */
class RelatedProductsAdapter(
    private val onItemQuantityClick: (product: ProductSmall, quantityDecreased: Boolean) -> Unit,
    private val onItemClicked: (articul: String?, id: String) -> Unit,
) : RecyclerView.Adapter<RelatedProductsAdapter.ViewHolder>() {

    private val products: MutableList<ProductSmall> = mutableListOf()
    /**
     * NO_POSITION means no card is loading; only one index is held at a time.
     */
    private var loadingPosition: Int = RecyclerView.NO_POSITION

    /**
     * Replaces the whole list and redraws every card; loadingPosition is not touched here.
     */
    fun submitList(list: List<ProductSmall>) {
        products.clear()
        products.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The index is cleared before notifying, so the rebind reads NO_POSITION and restores the
     * buttons. With nothing loading, this does nothing.
     */
    fun hideProgressLoading() {
        val position = loadingPosition
        loadingPosition = RecyclerView.NO_POSITION
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemRelatedProductBinding.inflate(parent.inflater(), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(products[position])

    inner class ViewHolder(private val binding: ItemRelatedProductBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductSmall) = with(binding) {
            val loading = bindingAdapterPosition == loadingPosition
            nameTextView.text = item.name
            priceTextView.text = "${item.prices.new} ₽"
            oldPriceTextView.text = "${item.prices.old} ₽"
            oldPriceTextView.paintFlags = oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The struck old price shows only when it is greater: old 1200 and new 999 shows both
            // prices, while equal prices hide the old one.
            oldPriceTextView.visibility = if (item.prices.old > item.prices.new) View.VISIBLE else View.GONE
            discountTextView.visibility = if (item.discount != null) View.VISIBLE else View.GONE
            discountTextView.text = item.discount?.let { "-$it%" }
            reviewsRatingBar.rating = item.rating
            numReviewsTextView.text = item.numberOfReviews.orEmpty()
            productImageView.load(item.image)
            productQuantity.text = item.quantity.toString()
            val inBasket = item.quantity > 0
            quantityControlContainer.visibility = if (inBasket) View.VISIBLE else View.GONE
            // Four cases: not in basket and idle shows toBasket; not in basket and loading shows
            // progressToCart; in basket shows the quantity controls, plus progressQuantity while
            // loading. INVISIBLE keeps toBasket's space in the layout.
            toBasket.visibility = if (inBasket || loading) View.INVISIBLE else View.VISIBLE
            progressToCart.visibility = if (loading && !inBasket) View.VISIBLE else View.GONE
            progressQuantity.visibility = if (loading && inBasket) View.VISIBLE else View.GONE
            // Adding and plus both report quantityDecreased=false; only minus reports true. Every
            // tap marks the card loading before the callback runs.
            toBasket.setOnClickListener { startLoading(); onItemQuantityClick(item, false) }
            productPlus.setOnClickListener { startLoading(); onItemQuantityClick(item, false) }
            productMinus.setOnClickListener { startLoading(); onItemQuantityClick(item, true) }
            root.setOnClickListener { onItemClicked(item.articul, item.id) }
        }

        private fun startLoading() {
            // Rebinds this card at once so its progress appears before the caller's work finishes.
            loadingPosition = bindingAdapterPosition
            notifyItemChanged(bindingAdapterPosition)
        }
    }
}
