/*
 * Describes one product inside a set and builds the adapter delegate for its row: clicks report
 * the item, and binding fills the image, name, prices and a status whose color and check mark
 * follow the enough flag. The articul serves as the diff id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import androidx.core.content.ContextCompat
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSetProductBinding
import ru.telbevia.core_ui.setVisibleOrGone

data class ProductItemsSetItem(
    val articul: Long,
    val image: String,
    val name: String,
    val newPrice: String,
    val oldPrice: String,
    val quantityInSet: Int,
    private val enough: Boolean,
    val statusText: String,
) : Diffable<Long> {
    /**
     * Two items with the same articul count as the same entry, even if their other fields differ.
     */
    override val id: Long = articul

    companion object {
        fun createDelegate(
            onClick: (ProductItemsSetItem) -> Unit
        ): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<ProductItemsSetItem, ItemSetProductBinding>(
                ItemSetProductBinding::inflate,
                // The delegate handles only set items
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ProductItemsSetItem }
            )
            builder.diffedBy { it.id }
            builder.init {
                // The listener is set once in init, but item is read inside the lambda, so each
                // click passes the item current at that moment.
                binding.root.setOnClickListener {
                    onClick(item)
                }
            }
            builder.bind {
                binding.imgProduct.load(item.image) {
                    crossfade(true)
                }

                binding.tvName.text = item.name
                // Both prices use the same string resource, so newPrice and oldPrice arrive as
                // ready text.
                binding.tvNewPrice.text = context.getString(R.string.item_product_price, item.newPrice)
                binding.tvOldPrice.text = context.getString(R.string.item_product_price, item.oldPrice)
                binding.tvStatus.text = item.statusText
                // When enough is true, the status is green and the check mark shows. When it is
                // false, the status is red and the check mark is gone.
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        if (item.isEnough()) R.color.green_00A55F
                        else R.color.red_hoff
                    )
                )

                binding.imgCheck.setVisibleOrGone(item.isEnough())
            }
            return builder.build()
        }
    }

    /**
     * enough is private, so this accessor is the only way the delegate reads it.
     */
    fun isEnough(): Boolean = enough

}
