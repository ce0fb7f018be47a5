/*
 * Lists the items of a product set. When there are more than four items, it first shows only the
 * first four, and the fourth row carries a "show more" control. Tapping that control sets
 * collapsed to false and reloads the whole list, so every item shows. Taps on an item pass its
 * articul as a String to clickOnItem. The collapsed flag decides both the item count and which
 * list onBindViewHolder reads from.
 */
package ru.telbevia.app.presentation.global.adapters

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import ru.telbevia.app.R
import ru.telbevia.app.databinding.CompleteSetItemBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Product

class CompleteSetAdapter(
    private val items: List<Product.Set.BaseItem>,
    private val clickOnItem: (String) -> Unit
) : RecyclerView.Adapter<CompleteSetAdapter.CompleteSetHolder>() {
    private val previewItems = items.take(4)
    /**
     * collapsed is true only when there are more than four items. With 6 items it is true and 4
     * rows show. With exactly 4 it is false, so all 4 show and no "show more" appears.
     */
    private var collapsed: Boolean = items.size > previewItems.size

    override fun onBindViewHolder(holder: CompleteSetHolder, pos: Int) {
        if (collapsed) holder.bind(previewItems[pos]) else holder.bind(items[pos])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: Int
    ): CompleteSetHolder {
        return CompleteSetHolder(
            CompleteSetItemBinding.inflate(parent.inflater(), parent, false)
        )
    }

    override fun getItemCount() = if (collapsed) previewItems.size else items.size

    inner class CompleteSetHolder(private val binding: CompleteSetItemBinding) :
        BaseViewHolder<Product.Set.BaseItem>(binding.root) {

        private fun onItemClick(item: Product.Set.BaseItem) {
            clickOnItem(item.articul.toString())
        }

        private fun onShowMoreClick() {
            collapsed = false
            // A full reload is needed because the count grows from four to the full size, and the
            // old fourth row must hide its "show more".
            notifyDataSetChanged()
        }

        override fun bind(item: Product.Set.BaseItem) {
            // The position read here comes from the current bind. With 6 items collapsed, position
            // 3 equals previewItems.lastIndex, so "show more" is visible.
            val isShowMoreContainer =
                bindingAdapterPosition == previewItems.lastIndex && collapsed
            val isLastItem = bindingAdapterPosition == items.lastIndex
            binding.showMoreContainer.setVisibleOrGone(isShowMoreContainer)
            with(binding) {
                // This reads the visibility set just above, so the order matters. The divider
                // hides only on the very last item of the full list when no "show more" is shown.
                divider.setVisibleOrGone(isLastItem.not() || showMoreContainer.isVisible())

                val url = item.image
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .apply {
                        crossfade(true)
                        error(ColorDrawable(0xFFF1F4F9.toInt()))
                        placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                    }
                    .build()
                imageLoader.enqueue(request)
                nameText.text = item.title
                inStockText.text = item.statusText
                inStockText.setTextColor(
                    root.context.getColorFromRes(if (item.enough) R.color.green_00A55F else R.color.red_hoff)
                )
                // The check mark follows the same enough flag as the stock text color.
                checkImage.visibility = if (item.enough) View.VISIBLE else View.GONE
                newPriceText.text =
                    root.context.getString(R.string.product_details_price, item.priceNew)
                // Listeners are set again on every bind, so each one captures the item currently
                // bound.
                root.setOnClickListener { onItemClick(item) }
                showMoreContainer.setOnClickListener { onShowMoreClick() }
            }
        }
    }
}
