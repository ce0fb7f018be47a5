/*
 * Models one size option of a product and supplies the list adapter delegate that draws it. The
 * article code is the item's diff id, and the price text is derived from two optional prices. The
 * delegate attaches a click callback once when a row is created. On each bind it shows the size
 * and price, marks the current size as selected and not clickable, and greys out the text of
 * unavailable sizes.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import kotlin.math.min
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3SizeBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.getColorFromRes

data class ProductSizeItem(
    val size: String,
    val articul: String,
    val isCurrent: Boolean,
    val isAvailable: Boolean,
    private val newPrice: Int?,
    private val oldPrice: Int?,
    private val blockTitle: String
) : Diffable<String> {
    /**
     * Items with the same articul are treated as the same row when diffing.
     */
    override val id: String = articul

    // Lower of the two prices when both are known, otherwise whichever is present
    val displayPrice: String
        get() = (if (newPrice != null && oldPrice != null) min(oldPrice, newPrice) else newPrice ?: oldPrice)
            ?.formatNumberRu() ?: ""

    companion object {
        fun createDelegate(onClick: (ProductSizeItem) -> Unit) =
            stableIdDelegate<ProductSizeItem, ItemKt3SizeBinding>(ItemKt3SizeBinding::inflate) {
                // Runs once per row, so the listener reads item at click time and passes whichever
                // item was last bound.
                init {
                    binding.root.setOnClickListener {
                        onClick(item)
                    }
                }
                bind {
                    binding.sizeText.text = item.size
                    binding.priceText.text = context.getString(
                        R.string.item_product_price, item.displayPrice
                    )
                    binding.root.isSelected = item.isCurrent
                    // Only sizes other than the current one report clicks.
                    binding.root.isClickable = !item.isCurrent
                    // Availability only changes the text colours, so an unavailable size can still
                    // be clicked.
                    if (item.isAvailable) {
                        binding.sizeText.setTextColor(context.getColorFromRes(R.color.black))
                        binding.priceText.setTextColor(context.getColorFromRes(R.color.gray_797979))
                    } else {
                        binding.sizeText.setTextColor(context.getColorFromRes(R.color.gray_C0C0C0))
                        binding.priceText.setTextColor(context.getColorFromRes(R.color.gray_C0C0C0))
                    }
                }
            }
    }
}
