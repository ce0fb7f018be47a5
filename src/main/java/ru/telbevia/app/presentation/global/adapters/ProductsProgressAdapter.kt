/*
 * Holds a list that grows page by page through submitList, which merges by id and articul, and
 * binds each product to a card of width cellWidth. Targeted redraws go through updateItem and
 * updateBasketState by position. Card taps go to actionOnClick and the minus button to
 * actionOnUpdate. A favourite tap goes to UpdateFavorites: updateFavorite first, then
 * removeFavorite on success.
 */
package ru.telbevia.app.presentation.global.adapters

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import io.reactivex.Completable
import ru.telbevia.app.databinding.ItemProductBinding
import ru.telbevia.app.presentation.global.comparator.ProductPayload
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Paged grid of product cards (the similar products list): each card is one cell of [cellWidth]
 * and takes the product click, the basket minus and the favourite mark.
 */
class ProductsProgressAdapter(
    private val spanCount: Int,
    private val actionOnClick: (ProductSmall) -> Unit,
    private val actionOnUpdate: (ProductSmall) -> Unit,
    private val actionOnUpdateFavorites: UpdateFavorites,
    private val cellWidth: Int,
    private val sendRetailRocketImpact: () -> Unit,
    val actionOnRetailRocketBlockClick: (articul: String?, id: String, discountId: String?, categoryId: String?, categoryTitle: String?, productId: String?, name: String?, type: String) -> Unit,
) : RecyclerView.Adapter<ProductsProgressAdapter.ProductHolder>() {

    interface UpdateFavorites {
        /**
         * isDelete is the flag before the tap: true removes, false adds.
         */
        fun updateFavorite(productId: String, articul: String?, isDelete: Boolean): Completable
        /**
         * Called after updateFavorite succeeds, with the same isDelete passed as isRemove.
         */
        fun removeFavorite(product: ProductSmall, isRemove: Boolean)
    }

    private val products: MutableList<ProductSmall> = mutableListOf()

    /**
     * Null empties the list. A page adds its products; a product already listed (same id and
     * articul) is replaced in place, so the whole list sent after a basket change updates it.
     */
    fun submitList(list: List<ProductSmall>?) {
        if (list == null) {
            products.clear()
        } else {
            // Example: the list holds (id 1, articul A); a page with (1, A) and (2, B) replaces
            // index 0 and appends (2, B). Each incoming product scans the whole list.
            list.forEach { product ->
                val index = products.indexOfFirst { it.id == product.id && it.articul == product.articul }
                if (index >= 0) products[index] = product else products.add(product)
            }
        }
        // The whole list redraws even when only one product was replaced.
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, payload: ProductPayload) {
        // Positions outside the list are ignored. Only the two-argument onBindViewHolder is
        // overridden, so RecyclerView's default turns a payloaded change into a full bind.
        if (position in products.indices) notifyItemChanged(position, payload)
    }

    fun updateBasketState(articul: String, position: Int) {
        // Finds the row by position alone, with the QuantityChanged payload, which ends in a full
        // bind as in updateItem.
        if (position in products.indices) notifyItemChanged(position, ProductPayload.QuantityChanged)
    }

    override fun getItemCount() = products.size

    override fun getItemViewType(position: Int) = TYPE_PRODUCT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        val binding = ItemProductBinding.inflate(parent.inflater(), parent, false)
        // Set on each new holder, so every card is cellWidth wide whatever the parent's size.
        binding.root.layoutParams.width = cellWidth
        return ProductHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductHolder, position: Int) = holder.bind(products[position])

    inner class ProductHolder(private val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductSmall) = with(binding) {
            nameTextView.text = item.name
            priceTextView.text = "${item.prices.new} ₽"
            oldPriceTextView.text = "${item.prices.old} ₽"
            oldPriceTextView.paintFlags = oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            oldPriceTextView.visibility = if (item.prices.old > item.prices.new) View.VISIBLE else View.GONE
            reviewsRatingBar.rating = item.rating
            numReviewsTextView.text = item.numberOfReviews.orEmpty()
            productImageView.load(item.image, builder = ProductsGridImageOptions)
            favoritesImageView.isSelected = item.favorites
            favoritesImageView.setOnClickListener {
                val isDelete = item.favorites
                actionOnUpdateFavorites.updateFavorite(item.id, item.articul, isDelete).subscribe({
                    // Success changes only the icon; item.favorites stays as it was, so a later
                    // bind shows whatever the list's product holds then. An error runs the empty
                    // lambda and changes nothing.
                    favoritesImageView.isSelected = !isDelete
                    actionOnUpdateFavorites.removeFavorite(item, isDelete)
                }, {})
            }
            productQuantity.text = item.quantity.toString()
            plusMinusContainer.visibility = if (item.quantity > 0) View.VISIBLE else View.GONE
            addInBasket.root.visibility = if (item.quantity > 0) View.GONE else View.VISIBLE
            // Only the minus button and the card itself get listeners here.
            productMinus.setOnClickListener { actionOnUpdate(item) }
            root.setOnClickListener { actionOnClick(item) }
        }
    }

    private companion object {
        /** A product card fills one cell of the grid. */
        const val TYPE_PRODUCT = 3
    }
}
