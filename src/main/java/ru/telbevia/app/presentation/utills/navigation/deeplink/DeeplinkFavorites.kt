/*
 * Opens the favorites screen from a deeplink inside the fifth tab. open selects that tab only when
 * it is not already selected. It then waits for the first fragment attached to the profile
 * container and navigates through that fragment's router to the favorites screen, passing true.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFifthTabId
import ru.telbevia.navigation_api.Screens

class DeeplinkFavorites : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage

    @Inject
    lateinit var screens: Screens


    init {
        App.appComponent.injectDeeplinkFavorites(this)
    }

    override fun open(fragment: BaseFragment) {
        if (tabFragment?.selectedTabIndex != getFifthTabId()) {
            tabFragment?.selectTab(getFifthTabId())
        }
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) { it
            ?.router
            ?.navigateTo(screens.toFavoritesScreen(true))
        }

    }
}
