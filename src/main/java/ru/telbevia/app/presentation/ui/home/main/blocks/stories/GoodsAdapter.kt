/*
 * Lists goods cards in a RecyclerView for an in-app story goods widget, built from a fixed list of
 * GoodsItemData. Each bound card shows a title, a price, a struck-through old price, a discount
 * and an image loaded through the story SDK's image loader and cache. Tapping a card closes the
 * story reader, then hands the item's sku to navigateToProduct.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.stories

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.InAppStoryService
import com.inappstory.sdk.imageloader.ImageLoader
import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData

import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemGoodsWidgetBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.setRelativeSizeSpan

class GoodsAdapter(
    private val goods: List<GoodsItemData>,
    private val navigateToProduct: (String) -> Unit
) : RecyclerView.Adapter<GoodsAdapter.GoodsItemViewHolder>() {

    companion object

    override fun getItemCount() = goods.size

    override fun onBindViewHolder(holder: GoodsItemViewHolder, position: Int) {
        holder.bind(goods[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsItemViewHolder {
        val binding = ItemGoodsWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets the adapter's navigateToProduct lambda, so its click handler uses the
        // same callback.
        return GoodsItemViewHolder(binding, navigateToProduct = navigateToProduct)
    }

    inner class GoodsItemViewHolder(
        private val binding: ItemGoodsWidgetBinding,
        private val navigateToProduct: (String) -> Unit,
    ) : BaseViewHolder<GoodsItemData>(binding.root) {

        override fun bind(item: GoodsItemData) {
            // The listener is replaced on each bind, so a recycled holder navigates to its current
            // item.
            binding.contentLayout.setOnClickListener { onCardClick(this, item, it) }
            // скидка
            binding.discountTextView.visibility =
                if ((item.raw as? Int) != 0) View.VISIBLE
                else View.GONE

            // цена без скидки
            binding.oldPriceTextView.visibility = if (item.oldPrice.isNotEmpty()) View.VISIBLE else View.GONE
            // The strike-through flag is ORed into the existing flags, so other paint flags
            // already set on the view are kept.
            binding.oldPriceTextView.paintFlags = binding.oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.priceTextView.text =
                binding.root.context.getString(R.string.item_product_price, item.price)
            // Draws the last character of the formatted price at 90% size.
            binding.priceTextView.setRelativeSizeSpan(
                binding.priceTextView.text.length - 1,
                binding.priceTextView.text.length,
                0.9f
            )
            binding.oldPriceTextView.text =
                binding.root.context.getString(R.string.item_product_price, item.oldPrice)
            binding.titleTextView.text = item.title
            binding.discountTextView.text =
                binding.root.context.getString(R.string.item_product_discount, item.raw as? Int)
            // Loads item.image into imageView using the fast cache of the current
            // InAppStoryService instance.
            ImageLoader.getInstance().displayImage(
                item.image,
                -1,
                binding.imageView,
                InAppStoryService.getInstance().fastCache
            )
        }

        private fun onCardClick(holder: GoodsItemViewHolder, item: GoodsItemData, _view: View){
            // The story reader is closed before navigation, so the product opens with the reader
            // already dismissed.
            InAppStoryManager.closeStoryReader()
            holder.navigateToProduct(item.sku)
        }

    }
}
