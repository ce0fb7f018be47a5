/*
 * Selects the second tab on the tab host, ignores the passed fragment, and does nothing when
 * tabFragment is null.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.getSecondTabId

object DeeplinkBasket : Deeplink() {

    override fun open(fragment: BaseFragment) {
        tabFragment?.selectTab(getSecondTabId())
    }
}
