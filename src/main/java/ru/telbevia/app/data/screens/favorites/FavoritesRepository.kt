/*
 * Keeps a favorites list in shared preferences and syncs it with the server. Adding or removing
 * edits the local list first, keyed by articul when present and otherwise by product id. The API
 * is then called only for a logged-in user; otherwise an already-completed Completable is
 * returned. The suspend functions run the bulk upload, the favorites query and the viewed-products
 * query on the IO dispatcher, and the query results are mapped through the product mapper.
 */
package ru.telbevia.app.data.screens.favorites

import io.reactivex.Completable
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.models.FavoritesModel
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.data.FavoritesRequest
import ru.telbevia.domain.models.domain.ProductSmall

class FavoritesRepository(
    private val apiService: ApiService,
    private val schedulers: SchedulersProvider,
    private val dispatchers: DispatcherProvider,
    private val mapper: ProductSmallMapper,
    private val prefs: SharedPreferenceStorage,
) {

    fun addToFavorites(productId: String, articul: String?): Completable {
        val basket = prefs.favoritesList
        val basketIdLocal = articul ?: productId
        // A key already in the list is not added again, so repeated calls leave one entry; for
        // example, product "p1" with articul "a1" stores "a1" once.
        if (basket.find { it == basketIdLocal } == null) {
            basket.add(basketIdLocal)
        }
        // The edited list is assigned back as a whole after the change.
        prefs.favoritesList = basket

        return if (prefs.isLogged) {
            apiService.addToFavorites(productId, articul).subscribeOn(schedulers.getIoScheduler())
        } else {
            Completable.complete()
        }
    }

    suspend fun addFavoritesRemote(productId: List<String>?, basketId: String?) {
        // A null id list or basket id is sent as an empty value instead of null.
        withContext(dispatchers.io) { apiService.addToFavorites(FavoritesRequest(productId.orEmpty(), basketId.orEmpty())) }
    }

    fun removeFromFavorites(productId: String, articul: String?): Completable {
        val basket = prefs.favoritesList
        // At most one entry is removed, matching either the product id or the articul, so an item
        // stored under either key is found.
        basket.find { it == productId || it == articul }?.let { basket.remove(it) }
        prefs.favoritesList = basket

        return if (prefs.isLogged) {
            apiService.deleteFromFavorites(productId, articul).subscribeOn(schedulers.getIoScheduler())
        } else {
            Completable.complete()
        }
    }

    suspend fun getFavorites(
        sortType: String?,
        sortDir: String?,
        text: String?,
        ratings: Map<String, String>?,
        briefs: Map<String, String>?
    ): FavoritesModel = withContext(dispatchers.io) {
        val data =
            apiService.getFavorites(sortType, sortDir, text, ratings.orEmpty(), briefs.orEmpty())
        mapper.mapFavorites(data)
    }

    suspend fun getViewedProducts(): List<ProductSmall> =
        withContext(dispatchers.io) {
            val data =
                apiService.getViewedProducts()
            // A missing items list maps to an empty result rather than failing.
            mapper.mapFavoriteLastViewed(data.items ?: listOf())
        }
}
