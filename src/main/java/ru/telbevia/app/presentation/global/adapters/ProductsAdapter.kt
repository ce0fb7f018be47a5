/*
 * Keeps its own copy of the products and binds each one to a product card, routing card taps to
 * the constructor callbacks. submitList swaps the whole list and redraws every row, while
 * refreshArticul redraws only the matching rows. A favourite tap first calls
 * UpdateFavorites.updateFavorite. Only on success does it change the product's flag, the icon and
 * then call onFavoriteChanged, so the list's own ProductSmall objects carry the new mark.
 */
package ru.telbevia.app.presentation.global.adapters

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import io.reactivex.Completable
import ru.telbevia.app.databinding.ItemProductBinding
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Horizontal (or [columnsNumber]-wide) list of small product cards used in the product blocks:
 * image, price, rating, favourite mark and the basket plus/minus buttons.
 */
class ProductsAdapter(
    private val columnsNumber: Int,
    private val favorites: UpdateFavorites,
    private val addToBasketClicked: (ProductSmall) -> Unit,
    private val removeFromBasketClicked: ((ProductSmall) -> Unit)? = null,
    private val fromMain: Boolean = false,
    private val onProductClick: (productId: String?, convertedProductId: String, articul: String?, position: String?, filter: String?, stubCategory: String?, billetId: String?) -> Unit,
    val trackImageScaledEvent: ((product: ProductSmall, page: Int) -> Unit)? = null,
) : RecyclerView.Adapter<ProductsAdapter.ProductsHolder>() {

    interface UpdateFavorites {
        /**
         * isDelete is the product's favourite flag before the tap: true asks to remove it, false
         * to add it.
         */
        fun updateFavorite(productId: String, articul: String?, isDelete: Boolean): Completable
        /**
         * Called only after updateFavorite completes; this adapter always passes null for
         * blockName.
         */
        fun onFavoriteChanged(product: ProductSmall, isDelete: Boolean, blockName: String?)
    }

    private val products: MutableList<ProductSmall> = mutableListOf()

    fun submitList(list: List<ProductSmall>?) {
        // null gives an empty list; every row redraws, with no item animations.
        products.clear()
        products.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    fun refreshArticul(articul: String) {
        // An articul matches either field, e.g. "123" also redraws a product whose id is "123";
        // each match gets a full rebind.
        products.forEachIndexed { index, product ->
            if (product.articul == articul || product.id == articul) notifyItemChanged(index)
        }
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsHolder {
        val binding = ItemProductBinding.inflate(parent.inflater(), parent, false)
        // Example: a 1080 px wide parent with 3 columns gives 360 px cards; with one column, or
        // before the parent has a width, the layout's own width stays.
        if (columnsNumber > 1 && parent.width > 0) {
            binding.root.layoutParams.width = parent.width / columnsNumber
        }
        return ProductsHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductsHolder, position: Int) = holder.bind(products[position])

    inner class ProductsHolder(private val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root) {

        // Set by bind; reading it before the first bind throws.
        lateinit var product: ProductSmall

        fun bind(item: ProductSmall) = with(binding) {
            product = item
            nameTextView.text = item.name
            priceTextView.text = "${item.prices.new} ₽"
            oldPriceTextView.text = "${item.prices.old} ₽"
            oldPriceTextView.paintFlags = oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // An old price of 1500 with a new price of 1200 shows the crossed-out 1500; equal
            // prices hide it.
            oldPriceTextView.visibility = if (item.prices.old > item.prices.new) View.VISIBLE else View.GONE
            reviewsRatingBar.rating = item.rating
            numReviewsTextView.text = item.numberOfReviews.orEmpty()
            productImageView.load(item.image, builder = ProductsHolderImageOptions)
            productImageContainer.setVisibilityListener(ProductsHolderVisibilityListener(this@ProductsAdapter, this@ProductsHolder))
            favoritesImageView.isSelected = item.favorites
            favoritesImageView.setOnClickListener {
                // Captured at tap time; a failed request runs the empty error lambda and leaves
                // the flag and icon unchanged.
                val isDelete = item.favorites
                favorites.updateFavorite(item.id, item.articul, isDelete).subscribe({
                    item.favorites = !isDelete
                    favoritesImageView.isSelected = item.favorites
                    favorites.onFavoriteChanged(item, isDelete, null)
                }, {})
            }
            productQuantity.text = item.quantity.toString()
            // Exactly one of plus/minus and add-to-basket is shown: quantity 0 shows the add
            // button.
            plusMinusContainer.visibility = if (item.quantity > 0) View.VISIBLE else View.GONE
            addInBasket.root.visibility = if (item.quantity > 0) View.GONE else View.VISIBLE
            addInBasket.root.setOnClickListener { addToBasketClicked(item) }
            productPlus.setOnClickListener { addToBasketClicked(item) }
            // Without removeFromBasketClicked the minus button does nothing.
            productMinus.setOnClickListener { removeFromBasketClicked?.invoke(item) }
            root.setOnClickListener {
                // The id fills both id parameters; the position is read at tap time and is -1 if
                // the row has left the adapter.
                onProductClick(item.id, item.id, item.articul, bindingAdapterPosition.toString(), null, null, null)
            }
        }
    }
}
