/*
 * Passes shop queries straight to the repository and moves delivery of each result onto the
 * provider's main scheduler, so subscribers handle results there. Where the request work itself
 * runs is decided by the repository's Single.
 */
package ru.telbevia.app.domain.screens.shops

import io.reactivex.Single
import ru.telbevia.app.data.screens.shops.ShopsRepository
import ru.telbevia.app.domain.global.models.SearchShop
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.Shop

class ShopsInteractor(private val repository: ShopsRepository, private val schedulers: SchedulersProvider) {

    fun loadShopsByCoordinates(coordinates: String) = repository.getHelpShops(coordinates)
            .observeOn(schedulers.getMainScheduler())

    /**
     * zoom and boundingBox go to the points-for-product query unchanged.
     */
    fun loadShopsInBounds(zoom: Int, boundingBox: String) = repository.getPointsForProduct(zoom, boundingBox)
            .observeOn(schedulers.getMainScheduler())

    fun loadAllShops(): Single<List<Shop>> = repository.getShops()
            .observeOn(schedulers.getMainScheduler())

    fun searchShops(query: String): Single<List<SearchShop>> = repository.searchShops(query)
            .observeOn(schedulers.getMainScheduler())
}
