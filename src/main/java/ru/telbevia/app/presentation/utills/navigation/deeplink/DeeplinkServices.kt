/*
 * Handles the services deeplink by bringing up the fifth tab. When the first fragment attaches to
 * the PROFILE container, it routes that fragment to the home screen.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFifthTabId
import ru.telbevia.navigation_api.Screens

class DeeplinkServices : Deeplink() {

    @Inject
    lateinit var screens: Screens

    init {
        App.appComponent.injectDeeplinkServices(this)
    }

    override fun open(fragment: BaseFragment) {
        // The tab is reselected only when the fifth tab is not already the selected one.
        if (tabFragment?.selectedTabIndex != getFifthTabId())
            tabFragment?.selectTab(getFifthTabId())

        subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) {
            // If the attached fragment or its router is null, no navigation happens.
            it?.router?.navigateTo(screens.toHomeScreen())
        }
    }
}
