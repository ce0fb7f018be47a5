/*
 * Shows a fixed title row for the special properties section. The default id comes from a
 * resource, so instances are equal and diff as one row. The delegate only inflates the layout and
 * reports that id as its stable id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3PropertiesTitleBinding

data class ProductSpecialPropertiesTitleItem(
    override val id: Long = R.id.pd_special_properties_title.toLong()
) : Diffable<Long> {

    companion object {
        fun createDelegate() =
            DelegateBuilder<ProductSpecialPropertiesTitleItem, ItemKt3PropertiesTitleBinding>(
                ItemKt3PropertiesTitleBinding::inflate,
                { item, _, _ -> item is ProductSpecialPropertiesTitleItem },
            ).apply {
                stableId { it.id }
            }.build()
    }
}
