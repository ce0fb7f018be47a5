/*
 * Deeplink that navigates the given fragment to the gift screen. The init block injects screens,
 * so it is set before open runs.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.navigation_api.Screens

class DeeplinkActions : Deeplink() {

    init {
        App.appComponent.injectDeeplinkActions(this)
    }

    @Inject
    lateinit var screens: Screens

    override fun open(fragment: BaseFragment) {
        fragment.navigateTo(screens.toGiftScreen())
    }
}
