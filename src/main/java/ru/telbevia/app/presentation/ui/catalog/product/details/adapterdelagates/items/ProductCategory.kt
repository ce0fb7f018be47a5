/*
 * Shows a product category as a tappable row with an image loaded from a URL and a title, and
 * reports the category's id and name when it is tapped. Every instance takes its id from the
 * shared layout resource, so rows of this type differ only in their data.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import coil.load
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3AllProductsCategoryBinding

data class ProductCategory(
    val categoryId: String,
    val categoryName: String,
    val title: String,
    val imgUrl: String,
) : Diffable<Long> {

    override val id = layoutId

    companion object {

        private val layoutId = R.layout.item_kt3_all_products_category.toLong()

        fun createDelegate(onClick: (String, String) -> Unit) =
            stableIdDelegate<ProductCategory, ItemKt3AllProductsCategoryBinding>(
                ItemKt3AllProductsCategoryBinding::inflate
            ) {

                init {
                    // The listener is set once per view holder but reads item when tapped, so it
                    // reports whichever category is bound at that moment.
                    binding.root.setOnClickListener {
                        onClick(item.categoryId, item.categoryName)
                    }
                }
                bind {
                    binding.productImage.apply {
                        load(item.imgUrl)
                    }
                    binding.titleText.text = item.title
                }
            }
    }

}
