/*
 * Looks up a menu item by section id on the IO dispatcher and never returns null; a missing item
 * becomes a shared placeholder.
 */
package ru.telbevia.app.domain.screens.menu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.screens.menu.MenuRepository
import ru.telbevia.domain.models.domain.Menu.MenuItem
import ru.telbevia.domain.models.domain.Menu.MenuItem.Title

class FindMenuItemBySectionIdUseCase(
    private val menuRepository: MenuRepository,
) {

    suspend fun findMenuItemBySectionId(sectionId: Long): MenuItem =
        withContext(Dispatchers.IO) {
            menuRepository.getMenuItemBySectionId(sectionId)
                ?: EMPTY_ITEM
        }

    companion object {
        /**
         * The placeholder has id -1 and a blank, non-bold title; every miss returns this same
         * instance.
         */
        private val EMPTY_ITEM = MenuItem(
            -1L,
            Title(
                "",
                "",
                false,
            ),
            null, null, null, null,
            true,
            null, null,
            false, false,
            null
        )
    }
}
