/*
 * Turns menu items for one location into database entities, one per item in order, tagging each
 * with the given location; a null item list yields an empty list.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.screens.menu.database.MenuEntity
import ru.telbevia.domain.models.domain.Menu

public class MenuEntityMapper {
    public fun toEntities(location: String, items: List<Menu.MenuItem>?): List<MenuEntity> =
        items?.map {
            // The first argument is always 0L, and the remaining fields are copied from the item.
            MenuEntity(
                0L,
                categoryId = it.id,
                location = location,
                parentCategoryId = it.parentCategoryId,
                sectionId = it.sectionId,
                isMain = it.isMain,
                type = it.type,
                hasSubmenuItems = it.hasSubmenuItems,
                title = it.title,
                icon = it.icon,
                image = it.image,
                filters = it.filters
            )
        }.orEmpty()
}
