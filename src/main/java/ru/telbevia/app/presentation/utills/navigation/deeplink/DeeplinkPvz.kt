/*
 * Opens a web screen showing the pickup page for the stored city, titled from a string resource.
 * Injection in init supplies prefs, resourceManager and screens.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.navigation_api.Screens

class DeeplinkPvz : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var screens: Screens

    override fun open(fragment: BaseFragment) {
        // When prefs.cityId is null a fixed id is used instead, so the URL always carries a
        // location parameter.
        val entity = prefs.cityId ?: "19"
        val url = "https://furniture-shop.example/delivery/samovyvoz/?location=${entity}"
        // Navigates from the given fragment itself, without selecting a tab first.
        fragment.navigateTo(
            screens.toUrlWebScreen(
                resourceManager.getString(R.string.services_furniture_pick_up_title),
                url
            )
        )
    }

    init {
        App.appComponent.injectDeeplinkPvz(this)
    }

}
