/*
 * Shows one related category as a tappable row. The data class exposes the category's string id as
 * a Long for diffing. Its companion's delegate sends clicks to toProducts with the category id and
 * name, and sets a possibly shortened title.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.OtherCategoryItemBinding
import ru.telbevia.app.domain.global.models.ProductsNewModel

data class OtherCategoriesItem(
    val category: ProductsNewModel.RelatedCategory
) : Diffable<Long> {

    /**
     * The category id must be a decimal string within Long range, or toLong throws
     * NumberFormatException when the item is built.
     */
    override val id = category.id.toLong()

    companion object {

        fun createDelegate(
            toProducts: (id: String, title: String) -> Unit
        ) = stableIdDelegate<OtherCategoriesItem, OtherCategoryItemBinding>(
            OtherCategoryItemBinding::inflate
        ) {
            bind {
                with(binding) {
                    root.setOnClickListener {
                        toProducts(
                            item.category.id,
                            item.category.name
                        )
                    }
                    // Long names are shortened to 20 characters and formatted with a resource template
                    val titleText =
                        if (item.category.name.length > 20) {
                            // A 25-character name passes only its first 20 characters to the
                            // template, while a name of exactly 20 is shown unchanged.
                            text.resources.getString(
                                R.string.catalog_other_categories_adapter,
                                item.category.name.take(n = 20)
                            )
                        } else {
                            item.category.name
                        }
                    text.text = titleText
                }
            }
        }

    }
}
