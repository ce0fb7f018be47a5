/*
 * Row for the menu table, one per menu entry. Title, icon, image and filters are held as JSON text
 * through Converters, and Booleans such as isMain are stored as 0 or 1.
 */
package ru.telbevia.app.data.screens.menu.database

import androidx.room.Entity
import ru.telbevia.domain.models.domain.Menu.MenuItem

@Entity(tableName = "menu")
data class MenuEntity(
    val uid: Long,
    val location: String,
    val categoryId: Long,
    val parentCategoryId: Long?,
    val sectionId: String?,
    val isMain: Boolean,
    val type: String?,
    val hasSubmenuItems: Boolean,
    val title: MenuItem.Title,
    val icon: MenuItem.Image?,
    val image: MenuItem.Image?,
    val filters: HashMap<String, String>?
)
