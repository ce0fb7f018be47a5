/*
 * Drives the settings screen. On first attach it logs an analytics event, shows the stored city
 * and may show the notifications button. City selection opens another screen, and its result comes
 * back through the router listener registered in init. If that result is an
 * OrderRegistrationUiModel with a location, the location is written to preference storage and
 * pushed to the view. Feedback, notifications and page-view actions only log analytics, and
 * feedback also shows a dialog.
 */
package ru.telbevia.app.presentation.mvp.profile.settings

import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.SettingsEventType
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

@InjectViewState
class SettingsPresenter(
    private var router: Router,
    private val preferenceStorage: PreferenceStorage,
    private val analytics: Analytics,
    private val screens: Screens
) : BasePresenter<SettingsView>() {

    init {
        // Registered in the constructor, so a result sent under this key while the presenter
        // exists reaches onCartUpdated; the sending screen has to use the same key.
        router.setResultListener(
            "ARG_UPDATED_CART",
            { onCartUpdated(it) }
        )
    }

    override fun onFirstViewAttach() {
        analytics.trackSettingsOpened()
        // Missing stored values fall back to an empty id and a fixed placeholder name, while the
        // kladr id is passed through as stored, possibly null.
        viewState.setSelectedCity(
            OrderRegistrationUiModel.Location(
                preferenceStorage.cityId ?: "",
                preferenceStorage.cityName ?: "Выберите город",
                preferenceStorage.cityKladrId
            )
        )
        // The button is shown for every stored value other than "B", including null.
        if (preferenceStorage.marketingRecommendationsScreen != "B") {
            viewState.showNotificationsButton()
        }
    }

    private fun onCartUpdated(item: Any) {
        // A result of any other type is ignored without a message.
        if (item is OrderRegistrationUiModel)
            saveLocation(item)
    }

    private fun saveLocation(orderRegistrationUiModel: OrderRegistrationUiModel) {
        val location = orderRegistrationUiModel.location
        // A model with a null location changes nothing, neither the storage nor the view.
        if (location != null) {
            preferenceStorage.cityId = location.id
            // A null kladr id is stored as a fixed default code instead of null.
            preferenceStorage.cityKladrId = (
                location.kladrId
                    ?: "7700000000000"
            )
            preferenceStorage.cityName = location.name
            // Every saved location also resets the last phone to empty and the cart count to
            // 0.
            preferenceStorage.setLastPhone("")
            preferenceStorage.setCartCount(0)
            // The view gets the location as received, so a null kladrId there is not replaced by
            // the stored default.
            viewState.setSelectedCity(location)
        }
    }

    override fun onBackPressed() {
        router.exit()
    }

    private fun trackFeedbackOpened() {
        analytics.trackSettingsEvent(SettingsEventType.FEEDBACK)
    }

    fun openCitySelection() {
        analytics.changeCity()
        analytics.trackSettingsEvent(SettingsEventType.CITY)
        router.navigateTo(
            screens.toShopLocationScreen(
                fromSettings = true
            )
        )
    }

    fun makeFeedback() {
        // The dialog is shown from a launched block in presenterScope, and the analytics call
        // below does not wait for that block.
        presenterScope.launch {
            viewState.showFeedbackDialog()
        }
        trackFeedbackOpened()
    }

    fun openNotifications() {
        // This only logs the event and does not navigate.
        analytics.trackSettingsEvent(SettingsEventType.NOTIFICATIONS)
    }

    fun trackProfileSettingsPage() {
        analytics.trackPageView(PageType.ProfileSettings, true)
    }
}
