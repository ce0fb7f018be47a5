/*
 * Exposes shop and map-point lookups as reactive streams that subscribe on the IO scheduler. Full
 * and searched shop lists pass through their mappers, while help shops and product points return
 * the raw network results.
 */
package ru.telbevia.app.data.screens.shops

import ru.telbevia.app.data.global.mappers.SearchShopsMapper
import ru.telbevia.app.data.global.mappers.ShopsMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.utills.extension.testingBaseUrl
import ru.telbevia.localstorage_api.PreferenceStorage

class ShopsRepository(
    private val api: ApiService,
    private val schedulers: SchedulersProvider,
    private val shopsMapper: ShopsMapper,
    private val searchShopsMapper: SearchShopsMapper,
    private val prefs: PreferenceStorage
) {

    /**
     * The coordinates go to the API as one preformatted string without any change.
     */
    fun getHelpShops(coordinates: String) = api
        .initHelpShops(coordinates)
        .subscribeOn(schedulers.getIoScheduler())

    fun getPointsForProduct(
        zoom: Int,
        boundingBox: String
    ) = api
        .getPointsForProduct(
            zoom = zoom,
            boundingBox = boundingBox,
            header = prefs.testingBaseUrl()
        )
        .subscribeOn(schedulers.getIoScheduler())

    /**
     * subscribeOn applies to the whole upstream, so shopsMapper also runs on the IO scheduler even
     * though map comes before it.
     */
    fun getShops() = api
        .getShops()
        .map { shopsMapper.mapShops(it) }
        .subscribeOn(schedulers.getIoScheduler())

    fun searchShops(query: String) = api
        .searchShop(query)
        .map { searchShopsMapper.mapShops(it) }
        .subscribeOn(schedulers.getIoScheduler())
}
