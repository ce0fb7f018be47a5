/*
 * Deeplink that switches the main flow to the fifth tab when it is not already selected. It then
 * waits for the first BaseFragment in the PROFILE container and uses that fragment's router2 to
 * open the service screen for AFTER_FURNITURE_BUY.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFifthTabId
import ru.telbevia.domain.models.presentation.ServiceType
import ru.telbevia.navigation_api.Screens

class DeeplinkAfterFurnitureBuyPlaining : Deeplink() {

    init {
        App.appComponent.injectDeeplinkAfterFurnitureBuyPlaining(this)
    }

    @Inject
    lateinit var screens: Screens

    override fun open(fragment: BaseFragment) {
        if (tabFragment?.selectedTabIndex != getFifthTabId())
            tabFragment?.selectTab(getFifthTabId())

        // Subscribing instead of looking up directly covers the case where selecting the tab has
        // not attached the container or its fragment yet.
        this.subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) {
            it?.router2?.navigateTo(screens.toServiceScreen(ServiceType.AFTER_FURNITURE_BUY))
        }
    }
}
