/*
 * Wraps a category model in a diffable list row and builds the delegate that shows the category
 * name and reports taps on the row. Row identity for diffing and stable ids comes from the id
 * field, not from the model.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemSearchCategoryBinding
import ru.telbevia.app.domain.global.models.QueryProductsModel

data class SearchCategoryItem(
    override val id: Long,
    val categoryModel: QueryProductsModel.QueryCategoryModel,
) : Diffable<Long> {

    companion object {

        fun createDelegate(
            onSearchHistoryClicked: (QueryProductsModel.QueryCategoryModel) -> Unit,
        ) = DelegateBuilder<SearchCategoryItem, ItemSearchCategoryBinding>(
            ItemSearchCategoryBinding::inflate,
        ) { item, _, _ -> item is SearchCategoryItem }.apply {
            stableId { it.id }
            init {
                // A tap anywhere on the row passes that row's category model to the callback.
                binding.root.setOnClickListener {
                    onSearchHistoryClicked(item.categoryModel)
                }
            }
            bind {
                // Every bind rewrites the title, so a reused row never keeps an earlier category's
                // name.
                binding.titleTextView.text = item.categoryModel.name
            }
        }.build()
    }
}
