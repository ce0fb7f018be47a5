/*
 * Selects the third tab every time and, when the catalog container's first fragment attaches,
 * scrolls it to the room tab.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getThirdTabId

class DeeplinkRoomTab : Deeplink() {

    override fun open(fragment: BaseFragment) {
        tabFragment?.selectTab(getThirdTabId())
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.CATALOG) {
            (it as? CategoriesFragment)?.scrollToRoomTab()
        }
    }

}
