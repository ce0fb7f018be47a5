/*
 * Backs a location picker dialog: it builds a list of shop locations, marks the current one, and
 * replaces the list with search results as the user types. The initial list comes from the factory
 * and is copied into SavedStateHandle, so the dialog can rebuild it when the factory later passes
 * an empty list. Searches run one at a time on the IO dispatcher and publish through a single
 * StateFlow of UIState. An empty query brings back the initial list, and the saved city id and
 * name from preferences decide which item is marked.
 */
package ru.telbevia.app.presentation.ui.home.locationselectdialog

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.domain.useCase.location.GetLocationByQueryUseCase
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.localstorage_api.PreferenceStorage

class LocationSelectViewModel(
    private val preferencesStorage: PreferenceStorage,
    private val savedStateHandle: SavedStateHandle,
    private val initialLocations: List<ShopLocationModel>,
    private val getLocationByQueryUseCase: GetLocationByQueryUseCase,
    private val analytics: Analytics
) : BaseViewModel() {

    companion object {
        private const val KEY_MAIN_LOCATIONS = "key_main_locations"
    }

    /**
     * Held only in memory, so it lasts as long as this ViewModel instance and is not restored
     * after process death.
     */
    private var trackedOpen = false

    /**
     * Holds the running search so a newer query can cancel it before the older one writes its
     * results.
     */
    private var searchJob: Job? = null

    data class UIState(
        val selectedCityName: String,
        val locationsItems: List<LocationSelectItem>,
        val isLoading: Boolean
    ) {
        companion object {
            fun getEmptyState() = UIState("", emptyList(), false)
        }
    }

    private val mutableState = MutableStateFlow(UIState.getEmptyState())
    val uiState: StateFlow<UIState> = mutableState.asStateFlow()

    /**
     * Writes only the stored region name and does not refresh uiState.
     */
    fun saveRegion(region: String) {
        preferencesStorage.regionName = region
    }

    init {
        if (initialLocations.isNotEmpty()) {
            // Runs before updateState, so an instance created later with an empty list can still
            // read these locations back from saved state.
            savedStateHandle[KEY_MAIN_LOCATIONS] = initialLocations
        }
        updateState()
    }

    /**
     * Prefers the list passed to the factory; only when that list is empty does it read the saved
     * copy, and with neither it returns an empty list.
     */
    private fun resolveLocations(): List<ShopLocationModel> {
        val fromFactory = initialLocations
        if (fromFactory.isNotEmpty()) return fromFactory
        return savedStateHandle.get<List<ShopLocationModel>>(KEY_MAIN_LOCATIONS).orEmpty()
    }

    // Falls back to the stored city, then to Moscow, when no city is selected yet
    private fun resolveSelectedCity(): String {
        val fromState = mutableState.value.selectedCityName.takeIf { it.isNotEmpty() }
        return fromState ?: preferencesStorage.cityName ?: "Москва"
    }

    private fun isCurrentLocation(location: ShopLocationModel): Boolean {
        // An id match wins over a name match. For example, with cityId "12", a location with id
        // "12" is current whatever its name; with a blank or null cityId, only the names are
        // compared.
        val savedLocationId = preferencesStorage.cityId?.takeIf { it.isNotEmpty() }
        if (savedLocationId != null && location.id == savedLocationId) return true

        val savedLocationName = resolveSelectedCity()
        return location.name == savedLocationName
    }

    /**
     * Each id must parse as a Long, because toLong throws on any other text.
     */
    fun mapToItems(models: List<ShopLocationModel>, isFromSearch: Boolean) = models.map {
        LocationSelectItem(
            it.id.toLong(),
            it.name,
            it.region,
            isFromSearch,
            isCurrentLocation(it)
        )
    }

    private fun updateState() {
        mutableState.update {
            it.copy(
                selectedCityName = resolveSelectedCity(),
                locationsItems = mapToItems(resolveLocations(), false)
            )
        }
    }

    fun searchLocations(query: String?) {
        // Runs for every call, including an empty query, so a slow search can never overwrite the
        // restored list.
        searchJob?.cancel()
        if (!query.isNullOrEmpty()) {
            // Resets the loading flag on the main thread if the search fails
            val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                viewModelScope.launch(Dispatchers.Main) {
                    mutableState.update { it.copy(isLoading = false) }
                }
            }
            // MutableStateFlow.update retries until its compare-and-set succeeds, so these state
            // updates are atomic even off the main thread. A cancelled job does not reach the
            // exception handler, so the next search or clear has to reset isLoading.
            searchJob = viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                mutableState.update { it.copy(isLoading = true) }
                val result = getLocationByQueryUseCase.getLocationByQuery(query)
                val items = mapToItems(result, true)
                mutableState.update {
                    it.copy(
                        locationsItems = items,
                        isLoading = false
                    )
                }
            }
        } else {
            // Restores the non-search list without a network call and clears any loading flag left
            // by the cancelled job.
            mutableState.update {
                it.copy(
                    locationsItems = mapToItems(resolveLocations(), false),
                    isLoading = false
                )
            }
        }
    }

    class LocationSelectViewModelFactory(
        private val initialLocations: List<ShopLocationModel>,
        private val preferencesStorage: PreferenceStorage,
        private val getLocationByQueryUseCase: GetLocationByQueryUseCase,
        private val analytics: Analytics
    ) : AbstractSavedStateViewModelFactory() {

        /**
         * Holds the shared dependencies, so a caller only needs to supply the locations for each
         * dialog.
         */
        class Factory(
            private val preferencesStorage: PreferenceStorage,
            private val getLocationByQueryUseCase: GetLocationByQueryUseCase,
            private val analytics: Analytics
        ) {
            fun createViewModelFactory(
                initialLocations: List<ShopLocationModel>
            ) = LocationSelectViewModelFactory(
                initialLocations,
                preferencesStorage,
                getLocationByQueryUseCase,
                analytics
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Throws IllegalArgumentException when asked for any other ViewModel class.
            require(modelClass == LocationSelectViewModel::class.java)
            return LocationSelectViewModel(
                preferencesStorage,
                handle,
                initialLocations,
                getLocationByQueryUseCase,
                analytics
            ) as T
        }
    }

    fun openCitiesList() {
        analytics.trackPageIncrement(PageType.CitiesList, false)
    }

    fun trackScreenOpenOnce() {
        // Guards against repeated calls, such as a view recreated on rotation, so the open event
        // is sent at most once per instance.
        if (!trackedOpen) {
            trackedOpen = true

            analytics.trackLocationSelectOpened()
        }
    }
}
