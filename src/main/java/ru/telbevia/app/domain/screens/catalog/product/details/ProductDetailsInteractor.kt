/*
 * Wraps ProductsRepository calls for one product: favorites, product data, delivery options,
 * shops, similar products and review votes. Every Rx result is moved to the main scheduler, while
 * getAdvices is a suspend call instead. getProduct alone combines two requests.
 */
package ru.telbevia.app.domain.screens.catalog.product.details

import io.reactivex.Completable
import io.reactivex.Single
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.domain.global.enums.RetailBlock
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.Shop

class ProductDetailsInteractor(
    private val productsRepository: ProductsRepository,
    private val schedulersProvider: SchedulersProvider,
) {
    fun addProductToFavorites(productId: String, articul: String?): Completable {
        return productsRepository.addToFavorites(productId = productId, articul = articul)
            .observeOn(schedulersProvider.getMainScheduler())
    }

    fun removeProductFromFavorites(productId: String, articul: String?): Completable {
        return productsRepository.removeFromFavorites(productId = productId, articul = articul)
            .observeOn(schedulersProvider.getMainScheduler())
    }

    /**
     * Fetches the whole product through the suspend call only to return its advices, leaving
     * threading to the caller's coroutine context.
     */
    suspend fun getAdvices(
        articul: String?,
        productId: String?,
        retailRocketType: RetailRocketType?,
    ) = productsRepository.getProductSuspend(
        articul = articul,
        productId = productId,
        retailRocketType = retailRocketType,
    ).advices

    fun getProductByArticul(articul: String): Single<Product> {
        return productsRepository.getProduct(articul = articul, productId = null, retailType = null)
            .observeOn(schedulersProvider.getMainScheduler())
    }

    fun getDeliveryOptions(
        productId: String,
        articul: String?,
    ): Single<DeliveryOptionsNetModel> {
        return productsRepository.getDeliveryOptions(productId = productId, articul = articul)
            .observeOn(schedulersProvider.getMainScheduler())
    }

    /**
     * isProd defaults to false, so by default this returns only the repository Single. A product
     * error fails the result, but a delivery error never does.
     */
    fun getProduct(
        articul: String? = null,
        productId: String? = null,
        retailType: RetailRocketType? = null,
        isProd: Boolean = false,
        withDeliveryOptions: Boolean = true,
    ): Single<Product> {
        return productsRepository.getProduct(
            articul = articul,
            productId = productId,
            retailType = retailType,
        )
            .let { productSingle ->
                if (isProd && withDeliveryOptions) {
                    // A null productId becomes an empty string. onErrorReturn turns any delivery
                    // failure into the all-null fallback, so zipWith still emits the product.
                    val deliverySingle = getDeliveryOptions(
                        productId = productId.orEmpty(),
                        articul = articul,
                    ).onErrorReturn { fallbackDeliveryOptions(it) }
                    // Without any delivery data, relations marked as delivery blocks are dropped
                    productSingle.zipWith(deliverySingle) { product, deliveryOptions ->
                        if (deliveryOptions.delivery == null && deliveryOptions.additionalServices == null) {
                            // Example: relations with deliveryBlock true, false and null keep the
                            // false and null entries, because only an explicit true is filtered. A
                            // null list stays null, and the product is changed in place.
                            product.relations = product.relations?.filterNot { it.deliveryBlock == true }
                        }
                        product
                    }
                } else {
                    productSingle
                }
            }
            .observeOn(schedulersProvider.getMainScheduler())
    }

    fun getPromoProducts(): Single<List<Shop>> {
        return productsRepository.getShops()
            .observeOn(schedulersProvider.getMainScheduler())
    }

    fun getSimilarProducts(articul: String): Single<List<ProductSmall>> {
        // Uses the SIMILAR block id and operation and keeps only the response's products list.
        return productsRepository.getRetailRocketProducts(RetailBlock.SIMILAR.blockId, articul, RetailRocketType.SIMILAR.operation)
            .map { it.products }
            .observeOn(schedulersProvider.getMainScheduler())
    }

    fun rateComment(commentId: Long, articul: String?, productId: String?, rate: Byte): Completable {
        // voteReview takes the rate second, before articul and productId, so this positional order
        // must match.
        return productsRepository.voteReview(
            commentId,
            rate,
            articul,
            productId,
        ).observeOn(schedulersProvider.getMainScheduler())
    }

    /**
     * The throwable is ignored. Both fields being null is exactly what getProduct treats as having
     * no delivery data.
     */
    private fun fallbackDeliveryOptions(throwable: Throwable): DeliveryOptionsNetModel {
        return DeliveryOptionsNetModel(null, null)
    }
}
