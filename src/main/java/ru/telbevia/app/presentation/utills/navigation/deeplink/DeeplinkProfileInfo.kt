/*
 * Handles the profile deeplink by selecting the fifth tab; it does nothing when no tab fragment
 * exists.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.getFifthTabId

class DeeplinkProfileInfo() : Deeplink() {

    override fun open(fragment: BaseFragment) {
        tabFragment
            ?.apply {
                selectTab(getFifthTabId())
            }
    }
}
