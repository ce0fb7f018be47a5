/*
 * Gives the product list screens one entry point to CatalogRepository and ProductsRepository. The
 * suspend methods call a repository directly, with no scheduler or dispatcher of their own, and
 * return its result, often typed as Any?. The other methods return the repository's Rx stream with
 * observeOn on the main scheduler. Several methods turn null strings into empty ones before
 * forwarding them.
 */
package ru.telbevia.app.domain.screens.catalog.products

import ru.telbevia.app.data.screens.catalog.CatalogRepository
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.domain.global.enums.RetailBlock
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.RetailRocketType
import java.util.HashMap

class ProductsInteractor(
    private val repository: CatalogRepository,
    private val productsRepository: ProductsRepository,
    private val schedulers: SchedulersProvider,
) {

    /**
     * A null productId becomes an empty string, and articul is passed as is.
     */
    suspend fun addToFavorites(productId: String?, articul: String?) {
        repository.addToFavorites(productId.orEmpty(), articul)
    }

    /**
     * Null handling is the reverse of addToFavorites: productId is passed as is, and a null
     * articul becomes an empty string.
     */
    suspend fun removeFromFavorites(productId: String?, articul: String?) {
        repository.deleteFromFavorites(productId, articul.orEmpty())
    }

    /**
     * A null sortBy is sent as an empty string, and the result is returned as Any? with no cast.
     */
    suspend fun getCatalogProducts(id: Int, filterMap: HashMap<String, String>, sortBy: String?, sortType: String?, discount: String?): Any? =
        repository.getCategoryProductsCountByFilter(id, filterMap, sortBy.orEmpty(), sortType, discount)

    fun getProductsByUrl(
        url: String,
        sortBy: String,
        sortType: String?,
        discount: String?,
        filterMap: HashMap<String, String>
    ) = repository.getProductsByUrl(url, sortBy, sortType, discount, filterMap).observeOn(schedulers.getMainScheduler())

    fun getCategoryFilters(categoryId: String) =
        repository.getCategoryFilters(categoryId).observeOn(schedulers.getMainScheduler())

    fun getSearchFilters(query: String, offers: String) =
        repository.getSearchFilters(query, offers).observeOn(schedulers.getMainScheduler())

    fun getSimilarFilters(articul: Long?, productId: Long?) =
        repository.getSimilarFilters(articul, productId).observeOn(schedulers.getMainScheduler())

    fun searchProducts(query: String, offers: String, filterMap: HashMap<String, String>, sortBy: String, sortType: String, discount: String) =
        repository.searchProductsCount(query, offers, filterMap, sortBy, sortType, discount).observeOn(schedulers.getMainScheduler())

    /**
     * Only productId is supplied, and the first and third arguments of getProduct are null.
     */
    fun getProduct(productId: String) = productsRepository.getProduct(null, productId, null).observeOn(schedulers.getMainScheduler())

    suspend fun getProductsPage(
        id: String?,
        sortBy: String?,
        sortType: String?,
        offset: Int,
        limit: Int,
        filterMap: HashMap<String, String>,
        discount: String?
    ): Any? = repository.getProductsNew(id, sortBy.orEmpty(), sortType, offset, limit, filterMap, discount)

    // The articul is left to the repository's default value
    suspend fun getRetailBlockProducts(categoryId: Int?, blockType: RetailBlock): Any? =
        repository.getRecBlocks(categoryCode = categoryId, numberToDisplay = blockType.blockId)

    /**
     * This uses the same getRecBlocks call as getRetailBlockProducts, but passes articul,
     * categoryId and the SIMILAR_FOR_PRODUCTS id by position.
     */
    suspend fun getSimilarProducts(articul: String?, categoryId: Int?): Any? =
        repository.getRecBlocks(articul, categoryId, RetailRocketType.SIMILAR_FOR_PRODUCTS.id)

    fun sendRetailRocketEvent(operation: String, articul: String?, popupName: String) =
        productsRepository.getRetailRocketProducts(operation, articul, popupName).observeOn(schedulers.getMainScheduler())

    fun getSimilarProducts(articul: Long?, productId: Long, filterMap: HashMap<String, String>, sortBy: String, sortType: String, discount: String) =
        productsRepository.getSimilarProductsCountByFilter(articul, productId, filterMap, sortBy, sortType, discount)
            .observeOn(schedulers.getMainScheduler())

    /**
     * discounted is passed before offset, limit and filters, which is not the order of this
     * method's own parameters.
     */
    fun getSimilarProducts(
        productId: String,
        articul: String?,
        criteria: String,
        direction: String,
        offset: Int,
        limit: Int,
        filters: Map<String, String>,
        discounted: String
    ) = productsRepository.getSimilarProducts(productId, articul, criteria, direction, discounted, offset, limit, filters)
        .observeOn(schedulers.getMainScheduler())

}
