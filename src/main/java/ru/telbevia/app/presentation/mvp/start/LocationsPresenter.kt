/*
 * Runs a city selection screen: it loads either the main cities or search and geolocation results
 * into the view, and when a city is picked it changes the location through a use case, sends the
 * updated order model as router results, stores the city in preferences, emits a city change event
 * and logs analytics. Both loading coroutines run in presenterScope on the main dispatcher. Each
 * failure goes to a CoroutineExceptionHandler that hides progress and passes a retry lambda that
 * calls the same method again with the same arguments. The first load starts on the first view
 * attach, and two one-shot flags seeded from isFirstEntry are read and cleared by the consume
 * methods.
 */
package ru.telbevia.app.presentation.mvp.start

import android.os.Bundle
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.analytic.properties.AnalyticsProperties
import ru.telbevia.app.data.global.mappers.toChangeOrderUiModel
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase
import ru.telbevia.app.domain.useCase.location.GetLocationUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class LocationsPresenter(
    private val router: Router,
    private val isFirstEntry: Boolean,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val dispatchers: DispatcherProvider,
    private val changeLocationUseCase: ChangeLocationUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
    private val resourceManager: ResourceManager
) : BasePresenter<LocationsView>() {

    /**
     * Set only by selectLocation and never reset here, so after one selection openCitySelection
     * does nothing.
     */
    private var isLocationSelected: Boolean = false
    /**
     * Starts as isFirstEntry. consumeFirstEntryPending clears it, so it can read true at most
     * once.
     */
    private var shouldTrackFirstEntry: Boolean = isFirstEntry
    private var hasFirstEntryFlagFired: Boolean = isFirstEntry
    /**
     * Recomputed on every getLocations call before the use case reads it.
     */
    private var searchPredicate: String = "ONLY_MAIN_CITIES"

    /**
     * Writes five fields to preferences. Callers must pass a non-null kladrId, so setLocation
     * turns null into an empty string.
     */
    private fun saveCityToPreferences(
        cityId: String,
        cityName: String,
        kladrId: String,
        position: Int,
        region: String,
    ) {
        prefs.run {
            this.cityId = cityId
            this.cityName = cityName
            regionName = region
            cityKladrId = kladrId
            cityPosition = position
        }
    }

    fun getLocations(query: String? = null, coordinates: String? = null) {
        // getLocations() gives ONLY_MAIN_CITIES. getLocations(query = "") also gives it, because
        // empty counts like null. getLocations("Kaz") gives SEARCH.
        searchPredicate = if (query.isNullOrEmpty() && coordinates.isNullOrEmpty()) {
            "ONLY_MAIN_CITIES"
        } else {
            "SEARCH"
        }
        val scope = presenterScope
        // The handler starts its own Main coroutine for UI calls. The retry lambda calls
        // getLocations again, which recomputes searchPredicate from the same arguments.
        scope.launch(
            // Errors are reported back on the main thread
            CoroutineExceptionHandler { _, exception ->
                scope.launch(Dispatchers.Main) {
                    viewState.showProgress(false)
                    // The throwable is logged, and the message is replaced with the geo error
                    // string, only when the lookup used coordinates.
                    if (!coordinates.isNullOrEmpty()) {
                        analytics.logThrowable(exception)
                    }

                    errorHandler.handleError(
                        exception,
                        { msg -> viewState.showError(if (coordinates.isNullOrEmpty()) msg else resourceManager.getString(R.string.locations_city_by_geo_error)) },
                        { getLocations(query, coordinates) }
                    )
                }
            } + dispatchers.main
        ) {
            viewState.showProgress(true)
            // A null query reaches the use case as an empty string.
            val locations = getLocationUseCase.getLocation(searchPredicate, query ?: "", coordinates)
            // Search feedback is given only for a non-empty query. An empty result shows an error
            // but still falls through, so showLocations receives the empty list.
            if (!query.isNullOrEmpty()) {
                if (locations.isNotEmpty()) {
                    analytics.trackQuery(query)
                } else {
                    analytics.trackThrowable(Throwable("Не удалось найти город"))
                    viewState.showError(resourceManager.getString(R.string.locations_search_error))
                }
            }

            // This check tests only for null. Empty coordinates that return results still go to
            // the alert branch, even though the predicate above treated them as absent.
            if (coordinates != null && locations.isNotEmpty()) {
                val location = locations.first()
                analytics.trackNameSaved(location.name)
                viewState.showLocationSelectionAlert(location)
            } else {
                // The cast needs the returned list to be an ArrayList at runtime. Any other list
                // type throws ClassCastException, which goes to the exception handler.
                viewState.showLocations(locations as ArrayList<ShopLocationModel>)
            }
            viewState.showProgress(false)
        }
    }

    fun openCitySelection(cityPosition: Int) {
        if (isLocationSelected) return
        val bundle = Bundle().apply {
            // The result is keyed by FRAGMENT_NAME and also records that key as the origin, so the
            // receiver can tell where it came from.
            putString("started_from", FRAGMENT_NAME)
            // A fixed default city name is sent with only the position. No id or kladrId is
            // included.
            putString("city", "Москва")
            putInt("cityPosition", cityPosition)
        }
        router.sendResult(
            FRAGMENT_NAME, bundle
        )
    }

    /**
     * A null location still produces a result: a null cityId, the default city name and an empty
     * kladrId. The flag is set first so that a later openCitySelection is ignored.
     */
    fun selectLocation(location: OrderRegistrationUiModel.Location?, cityPosition: Int) {
        isLocationSelected = true
        val bundle = Bundle().apply {
            putString("started_from", FRAGMENT_NAME)
            putString("cityId", location?.id)
            putString("city", location?.name ?: "Москва")
            putString("cityKladrId", location?.kladrId ?: "")
            putInt("cityPosition", cityPosition)
        }
        router.sendResult(
            FRAGMENT_NAME, bundle
        )
        // The screen exits right after the result is sent.
        onBackPressed()
    }

    fun setLocation(
        location: ShopLocationModel,
        position: Int,
        citySelectionType: CitySelectionType
    ) {
        val scope = presenterScope
        scope.launch(
            // Errors are reported back on the main thread
            CoroutineExceptionHandler { _, exception ->
                scope.launch(Dispatchers.Main) {
                    viewState.showProgress(false)
                    analytics.trackThrowable(exception)
                    errorHandler.handleError(
                        exception,
                        { msg -> viewState.showError(msg) },
                        { setLocation(location, position, citySelectionType) }
                    )
                }
            } + dispatchers.main
        ) {
            viewState.showProgress(true)
            // The change is applied on the server side first. Preferences and notifications below
            // are updated only if this call succeeds.
            val cities = changeLocationUseCase.changeLocation(location.id).toChangeOrderUiModel()
            // Overwrites the mapped kladrId with the selected location's value. If the mapped
            // model has no location, nothing changes.
            cities.orderRegistrationUiModel.location?.kladrId = location.kladrId

            // The same model is sent under two keys so that two listeners each receive it.
            router.sendResult(
                ARG_UPDATED_CART,
                cities.orderRegistrationUiModel
            )

            router.sendResult(
                ARG_UPDATED_CART_NOTIFICATION,
                cities.orderRegistrationUiModel
            )


            // Preferences get kladrId with null turned into empty, while the CityChangeModel below
            // keeps the raw nullable value.
            saveCityToPreferences(
                location.id,
                location.name,
                location.kladrId.orEmpty(),
                position,
                location.region
            )

            cityChangeModelNotifier.emit(
                CityChangeModel(
                    location.id,
                    location.name,
                    location.kladrId,
                    position,
                    location.region
                )
            )

            // The selection type is reported as its enum name in lowercase.
            analytics.trackCitySelection(
                location.name, citySelectionType.name.lowercase()
            )
            AnalyticsProperties.setScreenName(location.id)
            // Passed to the view only when the mapped model carries a location.
            cities.orderRegistrationUiModel.location?.let(viewState::saveLocation)
            // Stores the contact phone that came back with the location change.
            prefs.contactPhone = cities.contactPhone
            viewState.showProgress(false)
        }
    }

    fun trackNamedAnswer(name: String, answer: EventValue.Answer) {
        analytics.trackNameAnswer(name, answer)
    }

    fun trackFirstEntryAnswer(answer: EventValue.Answer, isFirstEntry: Boolean) {
        analytics.trackAnswerOnFirstEntry(answer, isFirstEntry)
    }

    fun showCitiesList() {
        analytics.trackPageView(PageType.CitiesList, true)
    }

    /**
     * The first call returns isFirstEntry and every later call returns false. Each call still
     * sends trackEntry with the value it returns.
     */
    fun consumeFirstEntryPending(): Boolean {
        val wasPending = shouldTrackFirstEntry
        analytics.trackEntry(wasPending)
        shouldTrackFirstEntry = false
        return wasPending
    }

    fun trackScreenOpened() {
        analytics.trackScreenOpened(PageType.CitiesList)
    }

    fun trackScreenShown() {
        analytics.trackScreenShown(PageType.CitiesList)
    }

    fun trackAnswerResult(answer: EventValue.Answer, isFirstEntry: Boolean) {
        analytics.trackAnswerOnEntry(answer, isFirstEntry)
    }

    /**
     * Works like consumeFirstEntryPending but on its own flag, so each can be consumed once on its
     * own.
     */
    fun consumeFirstEntryReported(): Boolean {
        val reported = hasFirstEntryFlagFired
        analytics.trackFirstEntry(reported)
        hasFirstEntryFlagFired = false
        return reported
    }

    fun trackBackClick() {
        analytics.trackBackClick()
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Loads the main cities, since no query or coordinates are passed.
     */
    override fun onFirstViewAttach() {
        getLocations()
    }

    private companion object {
        /**
         * Used both as the router result key and as the started_from value in every bundle.
         */
        const val FRAGMENT_NAME = "979"
        const val ARG_UPDATED_CART = "ARG_UPDATED_CART"
        const val ARG_UPDATED_CART_NOTIFICATION = "ARG_UPDATED_CART_NOTIFICATION"
    }
}
