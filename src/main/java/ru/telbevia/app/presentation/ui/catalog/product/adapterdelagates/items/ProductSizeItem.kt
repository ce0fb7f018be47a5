/*
 * Models one product size option as a list row and builds the adapter delegate that draws it. The
 * delegate inflates the row binding and wires the click once in init. On each bind it fills the
 * size and price text, marks the current size as selected and greys out unavailable sizes.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductSizeKt3Binding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.getColorFromRes

data class ProductSizeItem(
    val size: String,
    val articul: String,
    val isCurrent: Boolean,
    val isAvailable: Boolean,
    private val newPrice: Int?,
    private val oldPrice: Int?
) : Diffable<String> {

    override val id: String = articul

    // The lower of the two prices when both are set, otherwise whichever one is set.
    val priceText: String
        get() {
            // For example, newPrice 900 and oldPrice 1200 give 900, and only oldPrice 1200 gives
            // 1200. If both are null the price is null, which becomes an empty string on the next
            // line.
            val price = if (newPrice != null && oldPrice != null) minOf(oldPrice, newPrice) else newPrice ?: oldPrice
            return price?.formatNumberRu().orEmpty()
        }

    companion object {
        fun createDelegate(onClick: (ProductSizeItem) -> Unit): AdapterDelegate<Diffable<String>> {
            val builder = DelegateBuilder<ProductSizeItem, ItemProductSizeKt3Binding>(
                ItemProductSizeKt3Binding::inflate
            ) { item, _, _ -> item is ProductSizeItem }

            builder.init {
                // The item is read when the click happens, so the listener reports whichever item
                // is bound at that moment.
                binding.root.setOnClickListener { onClick(item) }
            }
            builder.bind {
                with(binding) {
                    sizeText.text = item.size
                    priceText.text =
                        context.getString(
                            R.string.item_product_price, item.priceText
                        )
                    root.isSelected = item.isCurrent
                    // The current size is selected but not clickable. Unavailable sizes stay
                    // clickable; only their text colours change.
                    root.isClickable = !item.isCurrent
                    if (item.isAvailable) {
                        sizeText.setTextColor(context.getColorFromRes(R.color.black))
                        priceText.setTextColor(context.getColorFromRes(R.color.gray_797979))
                    } else {
                        sizeText.setTextColor(context.getColorFromRes(R.color.gray_C0C0C0))
                        priceText.setTextColor(context.getColorFromRes(R.color.gray_C0C0C0))
                    }
                }
            }
            return builder.build()
        }
    }
}
