package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.navigation_api.Screens

class DeeplinkDelivery : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var screens: Screens


    init {
        App.appComponent.injectDeeplinkDelivery(this)
    }

    override fun open(fragment: BaseFragment) {
        // The user's stored city id, or "19" when none is stored, becomes the location query
        // parameter of the delivery page opened in the web screen.
        val location = prefs.cityId ?: "19"
        val url = "https://store.example/delivery/?location=$location"
        fragment.navigateTo(
            screens.toUrlWebScreen(
                resourceManager.getString(R.string.services_delivery_title),
                url
            )
        )
    }
}
