/*
 * Groups one parent menu item with its list of child items.
 */
package ru.telbevia.domain.models.domain

data class CategorySelectionModel(
    val parentCategory: Menu.MenuItem,
    val childCategories: List<Menu.MenuItem>
)
