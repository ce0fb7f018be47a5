/*
 * Opens the online kitchen set-up page in a web screen from a deeplink. It starts a new chain on
 * the fragment's router with newChain instead of pushing with navigateTo. The URL takes its
 * location parameter from the stored city id, and the title comes from string resources.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

class DeeplinkKitchenPlainingOnline : Deeplink() {

    @Inject
    lateinit var prefs: PreferenceStorage

    @Inject
    lateinit var screens: Screens


    init {
        App.appComponent.injectDeeplinkKitchenPlainingOnline(this)
    }

    override fun open(fragment: BaseFragment) {
        fragment.router.newChain(
            screens.toUrlWebScreen(
                title = fragment.getString(R.string.services_online_kitchen_setup_title),
                url = "https://store.example/services/planirovaniye_kuhni_onlain/?location=${prefs.cityId}")
        )
    }
}
