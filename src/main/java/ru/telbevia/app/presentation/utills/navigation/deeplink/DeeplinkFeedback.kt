/*
 * Handles a feedback deeplink by pushing the account screen onto the given fragment. The Screens
 * factory is injected from the app component in init.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.navigation_api.Screens

class DeeplinkFeedback : Deeplink() {

    @Inject
    lateinit var screens: Screens


    init {
        App.appComponent.injectDeeplinkFeedback(this)
    }

    override fun open(fragment: BaseFragment) {
        fragment.navigateTo(
            screens.toAccountScreen()
        )
    }
}
