/*
 * Handles a deeplink that only switches the tab host to the third tab, pushing no screen.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.getThirdTabId

class DeeplinkCatalogTab : Deeplink() {
    override fun open(fragment: BaseFragment) {
        tabFragment?.selectTab(getThirdTabId())
    }
}
