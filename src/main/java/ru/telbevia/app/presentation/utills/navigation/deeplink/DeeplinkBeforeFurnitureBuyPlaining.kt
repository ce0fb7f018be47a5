/*
 * Selects the fifth tab if it is not already active. Once the first fragment attaches to the
 * profile container, it navigates that fragment's router to the FURNITURE_BUY service screen.
 * Screens are injected in init, before open can run.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFifthTabId
import ru.telbevia.domain.models.presentation.ServiceType
import ru.telbevia.navigation_api.Screens

class DeeplinkBeforeFurnitureBuyPlaining : Deeplink() {

    @Inject
    lateinit var screens: Screens

    init {
        App.appComponent.injectDeeplinkBeforeFurnitureBuyPlaining(this)
    }

    override fun open(fragment: BaseFragment) {
        if (tabFragment?.selectedTabIndex != getFifthTabId()) {
            tabFragment?.selectTab(getFifthTabId())
        }
        // Nothing happens if the attached fragment or its router2 is null.
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) { navigator ->
            navigator?.router2?.navigateTo(
                screens.toServiceScreen(
                    ServiceType.FURNITURE_BUY
                )
            )
        }
    }
}
