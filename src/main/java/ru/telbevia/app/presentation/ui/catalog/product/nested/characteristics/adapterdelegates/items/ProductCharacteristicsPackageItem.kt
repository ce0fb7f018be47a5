/*
 * Describes the package block of a product's characteristics list and builds the adapter delegate
 * that renders it. The delegate accepts any list item of this type and inflates the package
 * layout. On bind it fills the total-weight line and shows or hides both rows from the item's two
 * fields.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items

import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductCharacteristicsPackageBinding

data class ProductCharacteristicsPackageItem(
    val isDeliveredDisassembled: Boolean,
    val totalWeight: String?
) : Diffable<String> {
    /**
     * The id comes from the layout resource rather than from the item's data, so all instances
     * share one id.
     */
    override val id = R.layout.item_product_characteristics_package.toString()

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<String>> {
            val builder = DelegateBuilder<ProductCharacteristicsPackageItem, ItemProductCharacteristicsPackageBinding>(
                ItemProductCharacteristicsPackageBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int ->
                item is ProductCharacteristicsPackageItem
            }

            builder.bind {
                with(binding) {
                    tvTotalWeight.text = context.getString(
                        R.string.product_characteristics_total_weight,
                        item.totalWeight ?: ""
                    )

                    // A null weight is passed to getString as an empty string only so the format
                    // has an argument. The row is hidden in that case and also when the weight is
                    // an empty string.
                    tvTotalWeight.isVisible = !item.totalWeight.isNullOrEmpty()
                    tvIsDeliveredDisassembled.isVisible = item.isDeliveredDisassembled
                }
            }

            return builder.build()
        }
    }
}
