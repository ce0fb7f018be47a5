/*
 * Callbacks a popular category row uses to report taps on regular and all-categories entries.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.popular_categories

import ru.telbevia.domain.models.domain.PopularCategory

interface PopularCategoryItemListener {
    fun onCategoryClick(popularCategory: PopularCategory)
    fun onAllCategoriesClick()
}
