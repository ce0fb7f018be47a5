/*
 * Records a shops-opened analytics event and then navigates from the calling fragment to the app
 * settings screen.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.navigation_api.Screens

class DeeplinkShops : Deeplink() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var screens: Screens

    init {
        // Injection runs at construction, so both fields are set before open uses them.
        App.appComponent.injectDeeplinkShops(this)
    }

    override fun open(fragment: BaseFragment) {
        analytics.onShopsOpened()
        fragment.navigateTo(screens.toAppSettingsScreen())
    }
}
