/*
 * Shows product search results as rows with an image, name, availability, price and an optional
 * discount, and passes the tapped product to onProductClick. submitList copies the given list in
 * and redraws all rows. Each row's bind sets every field and visibility from its product, because
 * holders are reused for other products.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSearchProductBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.utils.MathUtils

class SearchSingleProductAdapter(
    private val onProductClick: (ProductSmall) -> Unit
) : RecyclerView.Adapter<SearchSingleProductAdapter.SearchSingleProductViewHolder>() {

    private val products = mutableListOf<ProductSmall>()

    fun submitList(list: List<ProductSmall>) {
        products.clear()
        products.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SearchSingleProductViewHolder {
        val binding = ItemSearchProductBinding.inflate(parent.inflater(), parent, false)
        return SearchSingleProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchSingleProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    inner class SearchSingleProductViewHolder(
        private val itemBinding: ItemSearchProductBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: ProductSmall) {
            itemBinding.apply {
                // The listener is set again on each bind so it captures the product now shown in
                // this row.
                root.setOnClickListener { onProductClick(item) }
                // The image request is queued on Coil's shared loader and delivered straight into
                // imageView.
                val loader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context).data(item.image).target(imageView)
                builder.d(true)
                builder.j(ColorDrawable(-920327))
                builder.n(ColorDrawable(-920327))
                loader.enqueue(builder.build())
                tvName.text = item.name
                // One of two string resources is chosen from the availability flag.
                tvAvailable.setText(if (item.isAvailable) R.string.search_products_available else R.string.search_products_not_available)
                tvPrice.text = root.context.getString(
                    R.string.item_product_price, item.prices.new.formatNumberRu()
                )
                tvOldPrice.text = root.context.getString(
                    R.string.item_product_price, item.prices.old.formatNumberRu()
                )
                // OR-ing keeps any other paint flags and has no extra effect when a rebound row
                // already has the flag set.
                tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // Both views are shown or hidden on every path, so a recycled row never keeps the
                // visibility left by its previous product.
                if (item.prices.new != item.prices.old) {
                    tvDiscount.show()
                    tvOldPrice.show()
                    // Example: prices 900 and 1000 differ, so the discount is computed and shown
                    // only if it comes out above zero. Equal prices skip the calculation and hide
                    // both views.
                    val discount = MathUtils.discount(item.prices.new, item.prices.old)
                    if (discount > 0) {
                        tvDiscount.text = root.context.getString(
                            R.string.item_product_discount, discount
                        )
                    } else {
                        // A price difference that gives no positive discount is treated like equal
                        // prices.
                        tvDiscount.hideGone()
                        tvOldPrice.hideGone()
                    }
                } else {
                    tvDiscount.hideGone()
                    tvOldPrice.hideGone()
                }
            }
        }
    }
}
