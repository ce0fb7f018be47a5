/*
 * Defines a filter-screen row holding a nested list of selectable categories, and builds the
 * adapter delegate that renders it. On each bind, createDelegate fills the nested list from
 * categories and passes a tapped category's id and name to onCategoryClick. The two text buttons
 * call their own handlers. The category count together with areButtonsShown decides which button
 * is visible.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.delegate

import android.view.View
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemCategoryListBinding
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.base.BaseDelegateItem
import ru.telbevia.app.presentation.ui.catalog.menu.categories.adapters.CategorySelectionItem

data class CategoriesListItem(
    override val id: Long,
    override var name: String,
    private val filterId: String = "",
    val categories: List<CategorySelectionItem>,
    val areButtonsShown: Boolean
) : BaseDelegateItem {

    override val key: String
        get() = filterId

    /**
     * This adds no payload of its own, so any change to this row falls back to the base
     * comparison.
     */
    override fun getChangePayload(diffable: Diffable<*>): Any? {
        return super.getChangePayload(diffable)
    }

    /**
     * This uses the data-class copy with every field unchanged, so the list and flag are shared by
     * reference rather than cloned.
     */
    override fun copy(): CategoriesListItem {
        return copy(filterId = filterId)
    }

    companion object {
        fun createDelegate(
            onCategoryClick: (id: String?, name: String?) -> Unit,
            onShowAllCategoriesClick: () -> Unit,
            onHideCategoriesClick: () -> Unit,
        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<CategoriesListItem, ItemCategoryListBinding>(
                ItemCategoryListBinding::inflate,
                { item, _, _ -> item is CategoriesListItem },
            )
            builder.stableId { it.id }
            builder.bind {
                with(binding) {
                    // A new adapter is built on every bind, so submitList below diffs against an
                    // empty list each time rather than against the previous categories.
                    val categoryAdapter = asyncListDifferDelegationAdapter<CategorySelectionItem>(
                        CategorySelectionItem.createDelegate { category ->
                            onCategoryClick(category.id, category.name)
                        }
                    )
                    categoriesRecyclerView.adapter = categoryAdapter
                    showAllCategoriesTextView.setOnClickListener {
                        onShowAllCategoriesClick()
                    }
                    hideCategoriesTextView.setOnClickListener {
                        onHideCategoriesClick()
                    }
                    categoryAdapter.submitList(item.categories)
                    // Exactly five categories: offer "show all"; more than five: offer "hide"
                    when {
                        (item.categories.size == 5) and item.areButtonsShown -> {
                            showAllCategoriesTextView.visibility = View.VISIBLE
                            // INVISIBLE, unlike GONE, keeps the hidden button's space in the
                            // layout, so the row height does not jump when switching between
                            // show-all and hide.
                            hideCategoriesTextView.visibility = View.INVISIBLE
                        }

                        (item.categories.size > 5) and item.areButtonsShown -> {
                            showAllCategoriesTextView.visibility = View.INVISIBLE
                            hideCategoriesTextView.visibility = View.VISIBLE
                        }

                        else -> {
                            // Both buttons collapse when areButtonsShown is false or fewer than
                            // five categories are present. For example, seven categories with the
                            // flag false, or three with it true, both land here.
                            showAllCategoriesTextView.visibility = View.GONE
                            hideCategoriesTextView.visibility = View.GONE
                        }
                    }
                }
            }
            return builder.build()
        }
    }
}
