/*
 * Receives category taps; the all-categories entry calls onAllCategoriesClick instead of
 * onCategoryClick.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates

import ru.telbevia.app.domain.global.models.PopularCategory

interface PopularCategoryItemListener {
    fun onCategoryClick(popularCategory: PopularCategory)
    fun onAllCategoriesClick()
}
