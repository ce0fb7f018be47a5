/*
 * Wraps a story SDK product record as a diffable list item and builds the adapter delegate that
 * shows it in the goods widget layout. The item's id comes from the SKU and is also handed to the
 * delegate as its stable id. Binding fills the price, old price, discount, title and image. A tap
 * closes the story reader and then passes the SKU to the navigation callback.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.stories

import android.graphics.Paint
import android.view.View
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData
import kotlin.random.Random
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemGoodsWidgetBinding
import ru.telbevia.app.presentation.utills.extension.applyRelativeSize
import ru.telbevia.app.presentation.utills.extension.loadImage

data class GoodsItemDataDiffable(
    val goodsItemData: GoodsItemData
) : Diffable<Long> {

    // Falls back to the SKU's hash code when the SKU is missing or not numeric
    private val stableId: Long = goodsItemData.sku?.toLongOrNull() ?: goodsItemData.sku.hashCode().toLong()

    /**
     * Computed once when the item is built, so "12345" gives 12345, while a non-numeric SKU gives
     * its string hash and a null SKU gives 0.
     */
    override val id: Long
        get() = stableId

    companion object {
        fun createDelegate(
            navigateToProduct: (String) -> Unit,
        ) = DelegateBuilder<GoodsItemDataDiffable, ItemGoodsWidgetBinding>(
            ItemGoodsWidgetBinding::inflate,
            { item, _, _ -> item is GoodsItemDataDiffable }
        ).apply {
            stableId { it.id }
            bind {

                // The discount label is hidden only when raw is exactly the Int 0.
                binding.discountTextView.visibility = if (item.goodsItemData.raw as? Int != 0) View.VISIBLE else View.GONE
                binding.oldPriceTextView.visibility =
                    if (item.goodsItemData.oldPrice.isNotEmpty()) View.VISIBLE else View.GONE
                // OR-ing the flag keeps any existing paint flags, and setting it again on a reused
                // view changes nothing.
                binding.oldPriceTextView.paintFlags =
                    binding.oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                binding.priceTextView.text =
                    binding.root.context.getString(
                        R.string.item_product_price,
                        item.goodsItemData.price
                    )
                // Shrinks only the last character of the formatted price to 0.9 of its size.
                binding.priceTextView.applyRelativeSize(
                    binding.priceTextView.text.length - 1,
                    binding.priceTextView.text.length, .9f
                )
                binding.oldPriceTextView.text = binding.root.context.getString(
                    R.string.item_product_price,
                    item.goodsItemData.oldPrice
                )
                binding.nameTextView.text = item.goodsItemData.title
                binding.discountTextView.text = binding.root.context.getString(
                    R.string.item_product_discount,
                    item.goodsItemData.raw as? Int
                )
                binding.imageContainer.loadImage(item.goodsItemData.image)
            }
            init {
                // The listener is set once per view, but item is read when the click happens, so
                // it uses the item bound at that moment.
                binding.rootContainer.setOnClickListener {
                    InAppStoryManager.closeStoryReader()
                    navigateToProduct(item.goodsItemData.sku)
                }
            }
        }.build()
    }
}
