/*
 * Handles a kitchen deeplink by pushing the service screen for ServiceType.KITCHEN_SET_UP onto the
 * given fragment. Screens is injected from the app component during construction.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.domain.models.presentation.ServiceType
import ru.telbevia.navigation_api.Screens

class DeeplinkKitchenPlaining : Deeplink() {

    @Inject
    lateinit var screens: Screens


    init {
        App.appComponent.injectDeeplinkKitchenPlaining(this)
    }

    override fun open(fragment: BaseFragment) {
        fragment.navigateTo(
            screens.toServiceScreen(ServiceType.KITCHEN_SET_UP)
        )
    }
}
