/*
 * Loads the menu items requested with a null argument and keeps only those marked isMain.
 */
package ru.telbevia.app.domain.screens.menu

import ru.telbevia.app.data.screens.menu.MenuRepository
import ru.telbevia.domain.models.domain.Menu.MenuItem

class GetMenuCategoriesUseCase(
    private val menuRepository: MenuRepository,
) {

    suspend fun getMenuCategories(): List<MenuItem> =
        menuRepository.getMenuItems(null).filter { it.isMain }
}
