/*
 * Opens the shops map for the shop id given at construction. It navigates straight from the
 * calling fragment and does not change tabs.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.navigation_api.Screens

class DeeplinkShop(private val shopId: String) : Deeplink() {

    @Inject
    lateinit var screens: Screens

    init {
        App.appComponent.injectDeeplinkShop(this)
    }

    override fun open(fragment: BaseFragment) {
        fragment.navigateTo(screens.toShopsMapScreen(shopId))
    }
}
