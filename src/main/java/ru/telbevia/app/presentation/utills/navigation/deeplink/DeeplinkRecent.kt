/*
 * Switches to the profile tab and, once its first fragment is attached, opens the info screen
 * titled with the last-viewed string resource.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFifthTabId
import ru.telbevia.navigation_api.Screens

class DeeplinkRecent : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var screens: Screens

    init {
        // Injection runs at construction, so screens and resourceManager are set before open uses
        // them.
        App.appComponent.injectDeeplinkRecent(this)
    }

    override fun open(fragment: BaseFragment) {
        // The fifth-tab check avoids re-selecting a tab that is already current.
        if (tabFragment?.selectedTabIndex != getFifthTabId()) tabFragment?.selectTab(getFifthTabId())
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) {
            // A null fragment or a null router skips navigation. This uses the router extension,
            // unlike router2 in the profile-info deeplink.
            it?.router
                ?.navigateTo(screens.toInfoScreen(resourceManager.getString(R.string.profile_title_last_viewed)))
        }
    }

}
