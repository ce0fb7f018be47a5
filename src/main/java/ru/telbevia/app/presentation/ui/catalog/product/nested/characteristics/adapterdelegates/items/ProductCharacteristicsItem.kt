/*
 * A title/value characteristic row, whose delegate matches items by type and writes both fields
 * into the row's two text views on each bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemProductCharacteristicsBinding

data class ProductCharacteristicsItem(
    val title: String,
    val value: CharSequence
) : Diffable<String> {

    /**
     * For example, title "Weight" and value "2 kg" give "Weight:2 kg", so a changed value yields a
     * new id; a styled value contributes only its plain text.
     */
    override val id: String = "$title:$value"

    companion object {

        fun createDelegate(): AdapterDelegate<Diffable<String>> {
            return DelegateBuilder<ProductCharacteristicsItem, ItemProductCharacteristicsBinding>(ItemProductCharacteristicsBinding::inflate) { item, _, _ ->
                item is ProductCharacteristicsItem
            }.run {

                bind {
                    binding.run {
                        title.setText(item.title)
                        value.setText(item.value)
                    }
                }

                build()
            }
        }
    }
}
