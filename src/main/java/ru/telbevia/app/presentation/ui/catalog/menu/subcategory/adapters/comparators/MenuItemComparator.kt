/*
 * Supplies the DiffUtil callback that ListAdapter uses to work out changes between successive
 * lists of MenuUiModel.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory.adapters.comparators

import androidx.recyclerview.widget.DiffUtil
import ru.telbevia.domain.models.presentation.MenuUiModel

object MenuItemComparator {

    val itemCallback = object : DiffUtil.ItemCallback<MenuUiModel>() {
        // Identity is decided by subtype alone. Any two banners, or any two menu items, count as
        // the same item, while a banner and a menu item never do.
        override fun areItemsTheSame(oldItem: MenuUiModel, newItem: MenuUiModel): Boolean {
            return if (oldItem is MenuUiModel.Banner && newItem is MenuUiModel.Banner
                || oldItem is MenuUiModel.MenuItem && newItem is MenuUiModel.MenuItem) {
                true
            } else {
                false
            }
        }

        // Relies on the models' equals. A false result makes the row rebind.
        override fun areContentsTheSame(oldItem: MenuUiModel, newItem: MenuUiModel): Boolean {
            return oldItem == newItem
        }
    }

}
