/*
 * Shows a product's sizes as tappable items, each labelled with its size and reporting a tap as
 * that size's articul and label. updateSizes replaces the whole backing list and redraws every
 * item. Each ViewHolder keeps the last item bound to it, so the click listener set once at
 * creation reports whatever that holder now shows after recycling.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductSizeBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class ProductSizesAdapter(private val clickListener: (articul: String, size: String) -> Unit) :
    RecyclerView.Adapter<ProductSizesAdapter.ViewHolder>() {

    /**
     * Backing list owned by the adapter and changed only by updateSizes, which copies the caller's
     * items into it rather than keeping the caller's list.
     */
    private val sizes by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Product.Sizes.Size>()
    }

    override fun getItemCount(): Int = sizes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sizes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductSizeBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding, clickListener)
    }

    /**
     * Clearing first means sizes from the previous call never linger; notifyDataSetChanged redraws
     * everything because no diff between old and new lists is computed.
     */
    fun updateSizes(sizes: List<Product.Sizes.Size>) {
        this.sizes.clear()
        this.sizes.addAll(sizes)
        notifyDataSetChanged()
    }

    class ViewHolder(
        private val itemBinding: ItemProductSizeBinding,
        private val clickListener : (articul: String, size: String) -> Unit
    ) : BaseViewHolder<Product.Sizes.Size>(itemBinding.root) {

        /**
         * Last item passed to bind; null only until the first bind.
         */
        private var size: Product.Sizes.Size? = null

        init {
            itemView.setOnClickListener { handleClick(it) }
        }

        override fun bind(item: Product.Sizes.Size) {
            size = item
            itemBinding.productSizeText.text = item.size
            // Available or current sizes are black and all others gray, so a size that is neither
            // available nor current reads as disabled.
            itemBinding.productSizeText.setTextColor(
                itemBinding.root.context.getColorFromRes(
                    if (item.isAvailable || item.isCurrent) R.color.black
                    else R.color.gray_C0C0C0
                )
            )
            itemBinding.root.isSelected = item.isCurrent
            // The current size is made unclickable, so tapping it never reports the size already
            // chosen; each bind resets this for recycled views.
            itemBinding.root.isClickable = !item.isCurrent

        }

        /**
         * Tapping before any bind sends empty strings for both values.
         */
        private fun handleClick(view: View) {
            clickListener(
                size?.articul ?: "",
                size?.size ?: ""
            )
        }
    }
}
