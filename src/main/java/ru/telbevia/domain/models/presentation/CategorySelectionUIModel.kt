/*
 * Pairs a menu item with its selection flag, and equality compares both fields.
 */
package ru.telbevia.domain.models.presentation

import ru.telbevia.domain.models.domain.Menu

data class CategorySelectionUIModel(
    val data: Menu.MenuItem,
    val isSelected: Boolean
)
