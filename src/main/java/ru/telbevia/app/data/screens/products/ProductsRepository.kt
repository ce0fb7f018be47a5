/*
 * Wraps the product endpoints of ApiService and turns each response into a domain model through
 * its mapper. The Rx methods return Single, Observable or Completable subscribed on the IO
 * scheduler, so the request starts there once a caller subscribes. The suspend methods call
 * suspend endpoints directly, and only addProductToViewed switches to the IO dispatcher itself.
 * The favorites methods first update the favorites collection kept in PreferenceStorage and call
 * the server only when the user is logged in. That collection is the only state the class reads
 * and writes between calls.
 */
package ru.telbevia.app.data.screens.products

import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import okhttp3.ResponseBody
import retrofit2.Response
import ru.telbevia.app.data.global.mappers.DeliveryMapper
import ru.telbevia.app.data.global.mappers.GoodsInSetMapper
import ru.telbevia.app.data.global.mappers.GoodsItemDataMapper
import ru.telbevia.app.data.global.mappers.ProductDescriptionMapper
import ru.telbevia.app.data.global.mappers.ProductMapper
import ru.telbevia.app.data.global.mappers.ProductSetMapper
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.mappers.ShopsMapper
import ru.telbevia.app.data.global.mappers.SpecificationsMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.ProductShortNetModel
import ru.telbevia.app.data.mappers.SimilarProductsMapper
import ru.telbevia.app.domain.global.models.Description
import ru.telbevia.app.domain.global.models.SimilarProductsResponse
import ru.telbevia.app.domain.global.models.Specifications
import ru.telbevia.app.domain.screens.catalog.product.details.DeliveryModel
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSetModel
import ru.telbevia.domain.models.domain.ProductsRetailRocketModel
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Every dependency is injected. The only data kept between calls lives in the preference storage.
 */
class ProductsRepository(
    private val api: ApiService,
    private val productMapper: ProductMapper,
    private val descriptionMapper: ProductDescriptionMapper,
    private val specificationsMapper: SpecificationsMapper,
    private val similarsMapper: SimilarProductsMapper,
    private val goodsInSetMapper: GoodsInSetMapper,
    private val schedulers: SchedulersProvider,
    private val prefs: PreferenceStorage,
    private val productSmallMapper: ProductSmallMapper,
    private val shopsMapper: ShopsMapper,
    private val profileGlobal: ProfileGlobal,
    private val goodsItemDataMapper: GoodsItemDataMapper,
    private val productSetMapper: ProductSetMapper,
    private val deliveryMapper: DeliveryMapper,
    private val dispatchers: DispatcherProvider
) {

    fun getDescription(productId: String, articul: String?): Single<Description> {
        return api.getDescription(productId, articul).map(descriptionMapper::mapDescription)
            .subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * The return type is inferred from the mapper's result: a Single built like the other Rx
     * getters.
     */
    fun getGoodsInSet(productId: String, articul: String?, hardId: String?) =
        api.getGoodsInSet(productId, articul, hardId).map(goodsInSetMapper::mapGoodsInSet)
            .subscribeOn(schedulers.getIoScheduler())

    fun getProduct(
        articul: String?,
        productId: String?,
        retailType: RetailRocketType?
    ): Single<Product> {
        // When no RetailRocketType is given, the operation argument is null.
        return api.getProduct(articul, productId, retailType?.operation)
            .map(productMapper::mapProduct).subscribeOn(schedulers.getIoScheduler())
    }

    fun getProductSet(productId: String): Single<ProductSetModel> {
        return api.getProductSet(productId)
            .map(productSetMapper::mapProductSet)
            .subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * Duplicate ids are dropped first, so ["5", "5"] makes one request. flatMapMerge runs the
     * requests concurrently, so items come out in the order the responses finish, not in input
     * order.
     */
    suspend fun getProductShort(productIds: List<String>): List<GoodsItemData> {
        return productIds.distinct().asFlow().flatMapMerge { productId ->
            // A failed request emits a model without id, which is filtered out below
            flow { emit(api.getProductShort(profileGlobal.id, productId.toInt())) }.catch {
                // The placeholder's id is null, so the filter drops it. A failure therefore
                // shortens the list and never fails the whole call.
                emit(ProductShortNetModel(null, "", "", "", ProductShortNetModel.Prices(0, 0), 0))
            }
        }.filter { it.id != null }.map {
            goodsItemDataMapper.mapGoodsItem(it)
        }.toList()
    }

    suspend fun getProductSuspend(
        articul: String?,
        productId: String?,
        retailRocketType: RetailRocketType?
    ): Product {
        // Unlike getProduct, this has no scheduler or dispatcher switch. It runs in whatever
        // context the caller's endpoint call uses.
        return productMapper.mapProduct(
            api.getProductSuspend(
                articul, productId, retailRocketType?.operation
            )
        )
    }

    fun getRetailRocketProducts(
        operation: String,
        articul: String?,
        retailRocketBlock: String
    ): Single<ProductsRetailRocketModel> {
        return api.getRetailRocketProducts(operation, articul, retailRocketBlock)
            .map(productSmallMapper::mapProductsRetail)
            .subscribeOn(schedulers.getIoScheduler())
    }

    fun getShops() =
        api.getShops().map(shopsMapper::mapShops)
            .subscribeOn(schedulers.getIoScheduler())

    /**
     * Asks for a single item from offset 0 (limit 1, offset 0). The response still carries the
     * total count for the filters, while fetching at most one product.
     */
    fun getSimilarProductsCountByFilter(
        articul: Long?,
        productId: Long,
        filters: Map<String, String>,
        sortBy: String,
        sortType: String,
        discount: String
    ): Single<SimilarProductsResponse> {
        // The endpoint takes limit before offset, so the literal 1 is the limit and 0 is the
        // offset. getSimilarProducts below passes them in the same endpoint order.
        return api.getSimilarProducts(
            productId.toString(),
            articul?.toString(),
            sortBy,
            sortType,
            discount,
            1,
            0,
            filters
        ).map(similarsMapper::map).subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * A page of the similar products list: [limit] products from [offset], with the total count.
     */
    fun getSimilarProducts(
        productId: String,
        articul: String?,
        sortBy: String,
        sortType: String,
        discount: String,
        offset: Int,
        limit: Int,
        filters: Map<String, String>
    ): Single<SimilarProductsResponse> =
        api.getSimilarProducts(productId, articul, sortBy, sortType, discount, limit, offset, filters)
            .map(similarsMapper::map).subscribeOn(schedulers.getIoScheduler())

    fun getSpecifications(productId: String?, articul: String?): Single<Specifications> {
        return api.getSpecifications(productId, articul)
            .map(specificationsMapper::mapSpecifications)
            .subscribeOn(schedulers.getIoScheduler())
    }

    suspend fun getSpecificationsSuspend(
        articul: String?,
        productId: String?
    ): Specifications {
        return specificationsMapper.mapSpecifications(
            api.getSpecificationsSuspend(
                productId,
                articul
            )
        )
    }

    /**
     * The url and header go to the endpoint unchanged. The raw Response is returned so the caller
     * can read the status and stream the body itself.
     */
    fun downloadFile(url: String, header: String): Observable<Response<ResponseBody>> {
        return api.loadFile(url, header).subscribeOn(schedulers.getIoScheduler())
    }

    fun sendViewedProductArticle(articul: String) =
        api.sendViewedProductArticle(articul)
            .subscribeOn(schedulers.getIoScheduler())

    fun voteReview(
        commentId: Long,
        rate: Byte,
        articul: String?,
        productId: String?
    ): Completable {
        return api.voteReview(commentId, articul, productId, rate)
            .subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * Same call as sendViewedProductArticle, but suspending and moved to the IO dispatcher
     * explicitly.
     */
    suspend fun addProductToViewed(productArticle: String?) {
        withContext(dispatchers.io) {
            // A null article is sent as an empty string rather than skipping the request.
            api.sendViewedProductArticleSuspend(productArticle.orEmpty())
        }
    }

    fun addToFavorites(productId: String, articul: String?): Completable {
        // The local favorites key is the articul when it is non-empty, otherwise the productId.
        // For example, ("42", "A-1") stores "A-1", while ("42", null) or ("42", "") stores "42".
        val id = if (articul.isNullOrEmpty()) {
            productId
        } else {
            articul
        }
        var set = prefs.favoritesList
        // The key is added only if absent, so repeated adds leave a single entry.
        if (set.none { it == id }) {
            set.add(id)
        }
        // Assigning the collection back hands the updated value to the storage property. The next
        // line sends to the server only for logged-in users; otherwise the call completes at once
        // with the local change alone.
        prefs.favoritesList = set
        if (prefs.isLogged) {
            return api.addToFavorites(productId, articul).subscribeOn(schedulers.getIoScheduler())
        }
        return Completable.complete()
    }

    fun removeFromFavorites(productId: String, articul: String?): Completable {
        var set = prefs.favoritesList
        // The entry matches either the productId or the articul, because addToFavorites stores
        // only one of the two. Only the first match is removed.
        val productToDelete =
            set.firstOrNull { it == productId || it == articul }
        if (productToDelete != null) {
            set.remove(productToDelete)
        }
        prefs.favoritesList = set

        // The server delete receives both identifiers whatever the local match was. Logged-out
        // users get an immediately completed Completable.
        if (prefs.isLogged) {
            return api.deleteFromFavorites(productId, articul).subscribeOn(schedulers.getIoScheduler())
        }
        return Completable.complete()
    }

    fun getDelivery(articul: String): Single<DeliveryModel> {
        // Only the data field of the response is passed to the mapper.
        return api.getDelivery(articul).map { deliveryMapper.mapDelivery(it.data) }
            .subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * No mapper is applied, so callers receive the API's own model.
     */
    fun getDeliveryOptions(productId: String, articul: String?) =
        api.getDeliveryOptions(productId, articul)
            .subscribeOn(schedulers.getIoScheduler())
}
