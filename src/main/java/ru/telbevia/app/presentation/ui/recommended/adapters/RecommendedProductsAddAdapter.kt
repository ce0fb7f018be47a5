/*
 * Shows recommended products as a list in which each row can raise or lower that product's basket
 * quantity. setProducts replaces the whole list and redraws every row. Each row's bind fills in
 * the image, prices, name, tag and counts. It switches between a single add button for products
 * not in the basket and an add/minus pair with a count for products already in it. Button taps
 * report the row's adapter position, which the adapter turns back into the product before calling
 * the click callbacks given at construction.
 */
package ru.telbevia.app.presentation.ui.recommended.adapters

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ru.telbevia.app.databinding.ItemRecommendedProductAddBasketBinding
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder

class RecommendedProductsAddAdapter(
    private val onIncrementQuantityClicked: (RecommendedProductModel) -> Unit,
    private val onDecrementQuantityClicked: (RecommendedProductModel) -> Unit,
) : RecyclerView.Adapter<RecommendedProductsAddAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setProducts is called.
     */
    private var products = listOf<RecommendedProductModel>()

    private fun getItem(position: Int) = products[position]

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecommendedProductAddBasketBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Holders report only a position, and the product lookup happens at click time against the
        // current list. NO_POSITION, for a row being removed or not yet laid out, is ignored so
        // that getItem is never called with it.
        return ViewHolder(
            binding,
            { if (it != RecyclerView.NO_POSITION) onIncrementQuantityClicked(getItem(it)) },
            { if (it != RecyclerView.NO_POSITION) onDecrementQuantityClicked(getItem(it)) }
        )
    }

    /**
     * Keeps the passed list itself rather than a copy, and redraws all rows without diffing.
     */
    fun setProducts(newData: List<RecommendedProductModel>) {
        products = newData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }

    class ViewHolder(
        private val binding: ItemRecommendedProductAddBasketBinding,
        private val onIncrementQuantityClicked: (Int) -> Unit,
        private val onDecrementQuantityClicked: (Int) -> Unit,
    ) : BaseViewHolder<RecommendedProductModel>(binding.root) {
        /**
         * Listeners are set once per holder and read bindingAdapterPosition at tap time, so a
         * recycled holder needs no new callbacks. btnAdd and btnAddFull both increment, and bind
         * shows only one of them at a time.
         */
        init {
            binding.btnAdd.setOnClickListener {
                onIncrementQuantityClicked(bindingAdapterPosition)
            }
            binding.btnAddFull.setOnClickListener {
                onIncrementQuantityClicked(bindingAdapterPosition)
            }
            binding.btnMinus.setOnClickListener {
                onDecrementQuantityClicked(bindingAdapterPosition)
            }
        }

        override fun bind(item: RecommendedProductModel) {
            super.bind(item)
            val tag = item.tag
            binding.image.load(item.imageUrl)
            binding.tvPrice.text = item.price
            binding.tvOldPrice.text = item.oldPrice
            // The strike-through flag is ORed into the existing flags, so other paint flags are
            // kept and repeated binds leave it set.
            binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or
                    STRIKE_THRU_TEXT_FLAG
            binding.tvName.text = item.name
            // An empty tag text hides the tag card, but the text and colors are still applied from
            // the tag's resource ids.
            binding.tagContainer.isVisible = tag.text.isNotEmpty()
            binding.tagText.text = tag.text
            binding.tagText.setTextColor(binding.root.context.getColor(tag.textColorRes))
            binding.tagContainer.setCardBackgroundColor(binding.root.context.getColor(tag.backgroundColorRes))
            binding.tvCountInStock.text = item.countInStockFormatted
            binding.tvCount.text = item.countInBasket.toString()
            // isAdded chooses the row layout: with 0 in the basket only btnAddFull shows; with 2
            // in the basket, btnAdd, btnMinus and tvCount show instead.
            val isAdded = item.countInBasket > 0
            // Add buttons are disabled once the basket count reaches the stock count. For example, with stock
            // 3 and 3 in the basket, both are disabled.
            val isGreaterThanCountInStock = item.countInBasket >= item.countInStock
            binding.btnMinus.isEnabled = isAdded
            binding.btnAdd.isEnabled = !isGreaterThanCountInStock
            binding.btnAddFull.isEnabled = !isGreaterThanCountInStock
            binding.btnAddFull.isVisible = !isAdded
            binding.btnAdd.isVisible = isAdded
            binding.btnMinus.isVisible = isAdded
            // isGone removes the count from the layout rather than just making it invisible.
            binding.tvCount.isGone = !isAdded
        }
    }
}
