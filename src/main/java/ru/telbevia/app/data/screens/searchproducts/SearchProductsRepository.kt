/*
 * Serves product search, collection listing, search filters, photo search and recommendation
 * blocks by calling ApiService, mapping network responses to domain models with the two injected
 * mappers and subscribing every request on the IO scheduler. Favorites are also kept locally as a
 * list of identifiers in SharedPreferenceStorage. That list is changed as soon as a favorites
 * method is called, while the server request runs only for logged-in users and only when the
 * returned Completable is subscribed. When neither a query nor offers are given, filter and count
 * requests fall back to the stored last-viewed list, joined with "+".
 */
package ru.telbevia.app.data.screens.searchproducts

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.LegacyFilterNetModel
import ru.telbevia.app.data.global.network.model.SearchByPhotoResponse
import ru.telbevia.app.domain.global.enums.RecoBlockType
import ru.telbevia.app.domain.global.models.ProductsCollection
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel
import ru.telbevia.app.domain.global.models.SearchProductsModel
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class SearchProductsRepository(
    private val api: ApiService,
    private val searchProductSmallMapper: SearchProductSmallMapper,
    private val schedulers: SchedulersProvider,
    private val prefs: SharedPreferenceStorage,
    private val productSmallMapper: ProductSmallMapper
) {

    // The local favorites list is always updated; the server only when isAuthorized() holds.
    fun addFavorite(productId: String, articul: String?): Completable {
        val favorites = prefs.favoritesList
        // The stored key is articul when it is non-null, otherwise productId, and it is added only
        // if absent, so repeated calls leave a single entry; for example articul "A1" with
        // productId "42" stores "A1".
        if (favorites.find { it == (articul ?: productId) } == null) {
            favorites.add(articul ?: productId)
        }
        // Assigning the property writes the modified list back to preferences.
        prefs.favoritesList = favorites
        // The local list has already been changed at this point, even if the returned Completable
        // is never subscribed.
        return if (prefs.isLogged)
            api.addToFavorites(productId, articul).subscribeOn(schedulers.getIoScheduler()) else
            Completable.complete()
    }

    fun removeFavorite(productId: String, articul: String?): Completable {
        val favorites = prefs.favoritesList
        // Either id is matched because addFavorite may have stored productId or articul; only the
        // first match is removed, and nothing happens when neither is present.
        favorites.find { it == productId || it == articul }?.let { favorites.remove(it) }
        prefs.favoritesList = favorites
        return if (prefs.isLogged)
            api.deleteFromFavorites(productId, articul).subscribeOn(schedulers.getIoScheduler()) else
            Completable.complete()
    }

    fun getCollectionProducts(
        styleName: String, sortBy: String,
        sortType: String?,
        filterMap: HashMap<String, String>,
        discount: String?,
        offset: Int,
        limit: Int
    ): Single<ProductsCollection> {
        // styleName goes in as the first positional argument, and the paging arguments are passed
        // through unchanged.
        return api.getCollectionProducts(
            styleName,
            sortBy = sortBy,
            sortType = sortType,
            discount = discount,
            limit = limit,
            offset = offset,
            filterMap = filterMap
        )
            .map(productSmallMapper::mapProductsCollection).subscribeOn(schedulers.getIoScheduler())
    }

    // With no query and no offers, the stored offer ids are used instead.
    fun getSearchFilters(
        query: String,
        offers: String
    ): Single<LegacyFilterNetModel> = if (query.isEmpty() && offers.isEmpty()) {
        // The last-viewed entries are joined with "+", so ["a", "b"] is sent as "a+b".
        api.getSearchFilters(query, prefs.lastViewedList.joinToString("+")).subscribeOn(schedulers.getIoScheduler())
    } else {
        api.getSearchFilters(query, offers).subscribeOn(schedulers.getIoScheduler())
    }

    fun searchProducts(
        searchString: String?,
        sortBy: String,
        sortType: String?,
        filterMap: HashMap<String, String>,
        discount: String?,
        offset: Int,
        limit: Int
    ): Single<SearchProductsModel> {
        return api.getSearchingProducts(
            query = searchString,
            sortBy = sortBy,
            sortType = sortType,
            discount = discount,
            limit = limit,
            offset = offset,
            filterMap = filterMap
        )
            .map(searchProductSmallMapper::mapSearchProductsModel).subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * The response is returned as received, with no mapper applied.
     */
    fun searchByPhoto(imageFile: MultipartBody.Part): Single<SearchByPhotoResponse> {
        return api.searchByPhoto(imageFile)
            .subscribeOn(schedulers.getIoScheduler())
    }

    // Requests a single item (limit 1, offset 0); only the total count of the result matters.
    fun searchProductsCount(
        offers: String?,
        query: String,
        filters: Map<String, String>,
        sortBy: String,
        sortType: String,
        discount: String
    ): Single<SearchProductsModel> = if (query.isEmpty() && offers.isNullOrEmpty()) {
        // The joined last-viewed list takes the first positional slot that receives offers in the
        // other branch.
        api.getSearchingProducts(
            prefs.lastViewedList.joinToString("+"),
            query = query,
            sortBy = sortBy,
            sortType = sortType,
            discount = discount,
            limit = 1,
            offset = 0,
            filterMap = filters
        ).map(searchProductSmallMapper::mapSearchProductsModel).subscribeOn(schedulers.getIoScheduler())
    } else {
        // This branch runs when the query or offers is non-empty, so offers can still be null here
        // if the query is set.
        api.getSearchingProducts(
            offers,
            query = query,
            sortBy = sortBy,
            sortType = sortType,
            discount = discount,
            limit = 1,
            offset = 0,
            filterMap = filters
        ).map(searchProductSmallMapper::mapSearchProductsModel).subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * Each block in the response is mapped on its own, and blockType.query supplies the block
     * value sent to the server.
     */
    fun getSearchRecommendedBlocks(blockType: RecoBlockType, searchPhrase: String?): Single<List<ProductsRecBlocksModel>> =
        api.getSearchRecommendedBlocks(blockType.query, searchPhrase).map { it.map(productSmallMapper::mapProductsRecBlocks) }.subscribeOn(schedulers.getIoScheduler())
}
