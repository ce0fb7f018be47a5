/*
 * Gives the catalog screens their data: product lists, counts, category and menu sections,
 * filters, recommendation blocks and favorites. Each network answer from ApiService is turned into
 * a domain model by one of the mappers before it is returned. Methods that return Single are
 * subscribed on the IO scheduler, or are bridged from suspend calls with rxSingle on
 * dispatchers.io. Suspend methods switch to dispatchers.io with withContext. Favorites are first
 * edited in PreferenceStorage, which is shared state, and the server is called after that only for
 * a logged-in user.
 */
package ru.telbevia.app.data.screens.catalog

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.CategoriesMapper
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.FilterNetModel
import ru.telbevia.app.data.global.network.model.LegacyFilterNetModel
import ru.telbevia.app.data.mappers.SimilarProductsMapper
import ru.telbevia.app.domain.global.models.CategorySection
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.domain.global.models.SearchProductsModel
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Keeps no mutable state of its own. The only state it reads or writes is prefs, through
 * favoritesList and isLogged.
 */
class CatalogRepository(
    private val apiService: ApiService,
    private val schedulers: SchedulersProvider,
    private val categoriesMapper: CategoriesMapper,
    private val productSmallMapper: ProductSmallMapper,
    private val searchProductSmallMapper: SearchProductSmallMapper,
    private val similarsMapper: SimilarProductsMapper,
    private val prefs: PreferenceStorage,
    private val dispatchers: DispatcherProvider
) {

    suspend fun addToFavorites(productId: String, userId: String?) {
        withContext(dispatchers.io) {
            val basketItems = prefs.favoritesList

            // The stored key is userId when it is non-null, else productId. For example, userId
            // "u1" with productId "p9" stores "u1", and a key already in the list is not added
            // twice.
            val find = basketItems.find { it == (userId ?: productId) }
            if (find == null) {
                basketItems.add(userId ?: productId)
            }

            // The list is assigned back on every call, even when nothing was added, so the
            // preference setter always runs before any server call.
            prefs.favoritesList = basketItems

            // The server call happens only when prefs.isLogged is set; otherwise the change stays
            // local.
            if (prefs.isLogged) {
                apiService.addToFavoritesSuspend(productId, userId)
            }
        }
    }

    suspend fun deleteFromFavorites(favoriteUserId: String?, productId: String) {
        withContext(dispatchers.io) {
            val basketItems = prefs.favoritesList

            // An entry matching either id counts, and only the first match is removed. If the list
            // holds both the favoriteUserId entry and the productId entry, one of them stays.
            val find = basketItems.find { it == favoriteUserId || it == productId }
            if (find != null) {
                basketItems.remove(find)
            }

            prefs.favoritesList = basketItems

            // As in addToFavorites, the server is told only when prefs.isLogged is set.
            if (prefs.isLogged) {
                apiService.deleteFromFavoritesSuspend(favoriteUserId, productId)
            }
        }
    }

    /**
     * Shares its Single shape and mapping with getMenuSections; the two differ only in the
     * endpoint they call.
     */
    fun getCatalogSections(id: String): Single<CategorySection> {
        return apiService.getCatalogSections(id)
            .map { categoriesMapper.toCategorySection(it) }
            .subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * Same request as getProductsNew, but with limit = 1 and categoryId turned into a String. The
     * whole mapped model is returned, not a bare number.
     */
    suspend fun getCategoryProductsCountByFilter(
        categoryId: Int,
        filterMap: Map<String, String>,
        order: String,
        orderType: String?,
        inSale: String?
    ): ProductsNewModel {
        return withContext(dispatchers.io) {
            val response = apiService.getProductsNew(
                categoryId.toString(),
                order,
                orderType,
                inSale,
                limit = 1,
                filterMap = filterMap
            )

            return@withContext productSmallMapper.mapProductsNew(response)
        }
    }

    fun getMenuSections(id: String): Single<CategorySection> {
        return apiService.getMenuSections(id)
            .map { categoriesMapper.toCategorySection(it) }
            .subscribeOn(schedulers.getIoScheduler())
    }

    fun getProductsByUrl(
        url: String,
        sortBy: String,
        sortType: String?,
        discount: String?,
        filterMap: HashMap<String, String>
    ): Single<SearchProductsModel> {
        return apiService.getProductsByUrl(url, sortBy, sortType, discount, filterMap)
            .map { searchProductSmallMapper.mapSearchProductsModel(it) }
            .subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * Sends an empty articuls map, so only categoryId narrows the filters.
     */
    fun getCategoryFilters(categoryId: String): Single<FilterNetModel> =
        rxSingle(dispatchers.io) { apiService.getCategoryFiltersSuspend(categoryId, articuls = mapOf()) }

    fun getSimilarFilters(articul: Long?, productId: Long?): Single<FilterNetModel> =
        rxSingle(dispatchers.io) { apiService.getSimilarFiltersSuspend(articul, productId) }

    /**
     * Returns the network model without mapping, unlike the other filter methods, and stays a
     * plain Rx call.
     */
    fun getSearchFilters(query: String, offers: String): Single<LegacyFilterNetModel> =
        apiService.getSearchFilters(query, offers).subscribeOn(schedulers.getIoScheduler())

    // Only the total count of the answer is read, so a single item is asked for.
    fun searchProductsCount(
        query: String,
        offers: String,
        filterMap: Map<String, String>,
        sortBy: String,
        sortType: String,
        discount: String
    ): Single<SearchProductsModel> {
        // An empty offers string is sent as null; any other value is passed as it is.
        return apiService.getSearchingProducts(
            offers.ifEmpty { null },
            query = query,
            sortBy = sortBy,
            sortType = sortType,
            discount = discount,
            limit = 1,
            filterMap = filterMap
        )
            .map { searchProductSmallMapper.mapSearchProductsModel(it) }
            .subscribeOn(schedulers.getIoScheduler())
    }

    suspend fun getProductsNew(
        categoryId: String?,
        order: String,
        orderType: String?,
        pageSize: Int,
        pageNumber: Int,
        filterMap: HashMap<String, String>,
        inSale: String?
    ): ProductsNewModel {
        return withContext(dispatchers.io) {
            // The arguments are positional, with pageNumber before pageSize. Reordering them would
            // swap the page index and the page length.
            val response =
                apiService.getProductsNew(categoryId, order, orderType, inSale, pageNumber, pageSize, filterMap)

            return@withContext productSmallMapper.mapProductsNew(response)
        }
    }

    suspend fun getRecBlocks(
        categoryId: String? = null,
        categoryCode: Int? = null,
        numberToDisplay: String
    ): ProductsRecBlocksModel? {
        return withContext(dispatchers.io) {
            // Only the first element of the returned list is mapped. An empty list gives
            // firstOrNull() == null, so the method returns null instead of throwing.
            val response =
                apiService.getRecBlocks(categoryCode, numberToDisplay, categoryId).firstOrNull()

            return@withContext response?.let { productSmallMapper.mapProductsRecBlocks(it) }
        }
    }

    suspend fun getRecBlockSuspend(
        categoryId: String?,
        categoryCode: Int?,
        offset: Int?,
        numberToDisplay: String
    ): ProductsRecBlocksModel? {
        return withContext(dispatchers.io) {
            // Same as getRecBlocks, but it also passes offset, which may be null. It likewise maps
            // only the first block and returns null for an empty list.
            val response =
                apiService.getRecBlockSuspend(categoryCode, numberToDisplay, categoryId, offset).firstOrNull()

            return@withContext response?.let { productSmallMapper.mapProductsRecBlocks(it) }
        }
    }
}
