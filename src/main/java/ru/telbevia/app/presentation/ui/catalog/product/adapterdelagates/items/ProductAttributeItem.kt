/*
 * A list item for one product attribute, shown as a name and value row. delegate() inflates the
 * row layout and, on each bind, writes the item's name and value into two text views.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemProductAttributeBinding

data class ProductAttributeItem(
    val name: String,
    val value: String?
): Diffable<String> {
    /**
     * The attribute name is the diff id, so two rows with the same name count as the same item
     * when lists are diffed, and a changed value shows as a content change.
     */
    override val id = name

    companion object {
        fun delegate(): AdapterDelegate<Diffable<String>> {
            return stableIdDelegate<ProductAttributeItem, ItemProductAttributeBinding>(
                ItemProductAttributeBinding::inflate
            ) {
                bind {
                    with(binding) {
                        tvName.text = item.name
                        // A null value is written as empty text, so a recycled row never keeps the
                        // previous attribute's value.
                        tvValue.text = item.value ?: ""
                    }
                }
            }
        }
    }
}
