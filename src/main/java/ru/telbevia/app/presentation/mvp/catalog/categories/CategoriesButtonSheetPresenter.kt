/*
 * Presents a category selection sheet. It builds one selection item per related category, marks
 * the item whose id equals categoryId, and pushes the list to the view state. Selecting a category
 * rebuilds the whole list from copies in which only the matching id is selected, then pushes it
 * again. The analytics calls leave the list untouched.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.catalog.menu.categories.adapters.CategorySelectionItem

@InjectViewState
class CategoriesButtonSheetPresenter(
    private val categories: List<ProductsNewModel.RelatedCategory>,
    private val categoryId: String,
    private val analytics: Analytics
) : BasePresenter<CategoriesButtonSheetView>() {

    private var categoryItems: List<CategorySelectionItem> = mutableListOf()

    /**
     * Runs at construction, so the first list is queued in viewState before any view attaches.
     */
    init {
        buildCategoryItems()
    }

    private fun buildCategoryItems() {
        // minOf throws on an empty categories list, so at least one category is required, and a
        // null depth counts as 0. For example, depths 2, 3 and null give an offset of 0.
        val minDepth = categories.minOf { it.depth ?: 0 }
        categoryItems = categories.map { category ->
            CategorySelectionItem(
                data = category,
                isSelected = category.id == categoryId,
                depthOffset = minDepth
            )
        }.toMutableList()
        viewState.populateCategories(categoryItems)
    }

    fun getSelectedCategory(): ProductsNewModel.RelatedCategory? {
        return categoryItems.find { it.isSelected }?.data
    }

    fun selectCategory(item: ProductsNewModel.RelatedCategory) {
        categoryItems = categoryItems.map { categoryItem ->
            if (categoryItem.data.id == item.id) {
                categoryItem.copy(isSelected = true)
            } else {
                categoryItem.copy(isSelected = false)
            }
        }.toMutableList()
        viewState.populateCategories(categoryItems)
    }

    fun trackCategoryClick(category: ProductsNewModel.RelatedCategory) {
        analytics.trackCategory(category.name, category.id)
    }

    fun trackViewModalScreenBurgerCategory(categories: List<ProductsNewModel.RelatedCategory>) {
        // Names and ids are joined with commas in the same order, so names A, B with ids 1, 2 give
        // "A,B" and "1,2".
        val nameList = categories.joinToString(",") { it.name }
        val idList = categories.joinToString(",") { it.id }
        analytics.trackCategories(nameList, idList)
    }
}
