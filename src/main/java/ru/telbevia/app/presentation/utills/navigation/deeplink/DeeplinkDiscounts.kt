/*
 * Handles a discounts deeplink by pushing the gift screen onto the given fragment. Screens is
 * injected from the app component during construction.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.navigation_api.Screens

class DeeplinkDiscounts : Deeplink() {

    @Inject
    lateinit var screens: Screens


    init {
        App.appComponent.injectDeeplinkDiscounts(this)
    }

    override fun open(fragment: BaseFragment) {
        fragment.navigateTo(
            screens.toGiftScreen()
        )
    }
}
