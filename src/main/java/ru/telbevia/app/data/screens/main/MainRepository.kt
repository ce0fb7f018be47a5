/*
 * Fetches main-screen data from the API on the IO dispatcher. Every call except the orders and A/B
 * test calls passes the raw response through its own mapper into domain or list models. The two
 * favorite methods also keep a favorites list in preference storage. Each edits the stored list
 * and writes it back, and only then, for logged-in users, calls the server.
 */
package ru.telbevia.app.data.screens.main

import kotlinx.coroutines.withContext
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue
import ru.telbevia.app.data.global.mappers.InitResponseMapper
import ru.telbevia.app.data.global.mappers.InspirationsDetailResponseMapper
import ru.telbevia.app.data.global.mappers.InspirationsResponseMapper
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper
import ru.telbevia.app.data.global.mappers.MainHeaderResponseMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.orders.MyOrdersMainShortResponse
import ru.telbevia.app.domain.global.models.Init
import ru.telbevia.app.domain.global.models.MainHeader
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.localstorage_api.PreferenceStorage

class MainRepository(
    private val apiService: ApiService,
    private val prefs: PreferenceStorage,
    private val initMapper: InitResponseMapper,
    private val mainHeaderMapper: MainHeaderResponseMapper,
    private val mainContentMapper: MainContentResponseMapper,
    private val inspirationsMapper: InspirationsResponseMapper,
    private val inspirationsDetailResponseMapper: InspirationsDetailResponseMapper,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun getInit(): Init = withContext(dispatchers.io) {
        initMapper.mapInit(apiService.getInit())
    }

    suspend fun getMainOrders(): MyOrdersMainShortResponse = withContext(dispatchers.io) {
        apiService.getOrdersMainShort()
    }

    /**
     * The city is sent as the inspirations tag, and the same page number goes both to the request
     * and to the mapper.
     */
    suspend fun getInspiration(page: Int, city: String?): List<DiffableValue> = withContext(dispatchers.io) {
        inspirationsMapper.mapInspirations(
            apiService.getInspirations(page = page, tag = city),
            page = page,
        )
    }

    suspend fun getMain(page: Int): List<DiffableValue> = withContext(dispatchers.io) {
        mainContentMapper.mapContent(apiService.getMain(page), page)
    }

    suspend fun getMainHeader(): MainHeader = withContext(dispatchers.io) {
        mainHeaderMapper.mapMainHeader(apiService.getMainHeader())
    }

    suspend fun addProductFavorite(productId: String, characteristicsId: String?) {
        withContext(dispatchers.io) {
            // Update the locally stored list first, then sync with the server when loaded
            val favorites = prefs.favoritesList
            // The stored key is characteristicsId when present, otherwise productId: add("p1",
            // null) stores "p1", and add("p1", "c7") stores "c7"; a key already in the list is not
            // added again.
            if (favorites.firstOrNull { it == characteristicsId ?: productId } == null) {
                favorites.add(characteristicsId ?: productId)
            }
            // The list is written back even when unchanged, and before the network call, so a
            // failing server request leaves the local change in place while the exception
            // propagates to the caller.
            prefs.favoritesList = favorites
            if (prefs.isLogged) {
                apiService.addToFavoritesSuspend(
                    productId = productId,
                    articul = characteristicsId
                )
            }
        }
    }

    suspend fun deleteProductFavorite(productId: String, characteristicsId: String?) {
        withContext(dispatchers.io) {
            // Update the locally stored list first, then sync with the server when loaded
            val favorites = prefs.favoritesList
            // Unlike adding, an entry matching either id qualifies, and only the first match in
            // list order is removed, so delete("p1", "c7") drops whichever of "c7" or "p1" comes
            // first.
            favorites.firstOrNull { it == characteristicsId || it == productId }?.let {
                favorites.remove(it)
            }
            prefs.favoritesList = favorites
            if (prefs.isLogged) {
                apiService.deleteFromFavoritesSuspend(
                    articul = characteristicsId,
                    productId = productId
                )
            }
        }
    }

    suspend fun getABTests(): Map<String, String> = withContext(dispatchers.io) {
        apiService.getABTests()
    }

}
