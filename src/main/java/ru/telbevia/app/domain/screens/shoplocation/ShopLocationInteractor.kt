/*
 * Lets the shop-location screen search locations, select one, and store the chosen city. Searches
 * and selection go through the repository and deliver their results on the main scheduler. Saving
 * the city writes four preference fields at once.
 */
package ru.telbevia.app.domain.screens.shoplocation

import io.reactivex.Single
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.data.screens.shoplocation.ShopLocationRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.ChangeOrderModel
import ru.telbevia.localstorage_api.PreferenceStorage

class ShopLocationInteractor(
    private val repository: ShopLocationRepository,
    private val schedulersProvider: SchedulersProvider,
    private val prefs: PreferenceStorage
) {

    /**
     * Only downstream delivery is moved to the main scheduler; where the request itself runs is
     * left to the repository's Single.
     */
    fun searchLocations(type: String, query: String, coordinates: String?): Single<List<ShopLocationModel>> =
        repository.getLocation(type, query, coordinates)
            .observeOn(schedulersProvider.getMainScheduler())

    fun saveCity(cityId: String, cityName: String, cityKladrId: String?, cityPosition: Int) {
        prefs.cityId = cityId
        prefs.cityName = cityName
        // A null KLADR id is stored as given, unlike the three other values.
        prefs.cityKladrId = cityKladrId
        prefs.cityPosition = cityPosition
    }

    fun selectLocation(locationId: String): Single<ChangeOrderModel> =
        repository.setLocation(locationId).observeOn(schedulersProvider.getMainScheduler())
}
