/*
 * Wraps the products repository for the product details screen. Each method passes its arguments
 * to a repository call and receives the result on the main scheduler from the schedulers provider,
 * so subscribers can update the UI directly. Only getProduct adds logic: it can combine the
 * product with its delivery options and remove delivery-block relations when no options are
 * available.
 */
package ru.telbevia.app.domain.screens.productdetails

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.domain.global.models.ProductsCollection
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel
import ru.telbevia.domain.models.domain.ChangeOrderModel
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductsRetailRocketModel
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.Shop

/**
 * Holds no state of its own. Both dependencies are injected and only read.
 */
class ProductDetailsInteractor(
    private val productsRepository: ProductsRepository,
    private val schedulersProvider: SchedulersProvider
) {

    /**
     * Products maps a string key to an integer count and goes to the repository unchanged. The
     * order model comes back on the main thread.
     */
    fun addToBasket(products: Map<String, Int>): Single<ChangeOrderModel> =
        productsRepository.addToBasket(products).observeOn(schedulersProvider.getMainScheduler())

    /**
     * Calls the same repository method as addToBasket with the same scheduling, so the two behave
     * the same way.
     */
    fun addToCart(products: Map<String, Int>): Single<ChangeOrderModel> =
        productsRepository.addToBasket(products).observeOn(schedulersProvider.getMainScheduler())

    fun addToBasketById(productId: String, articul: String?): Completable =
        productsRepository.addToBasketById(productId, articul).observeOn(schedulersProvider.getMainScheduler())

    /**
     * Quantity defaults to 1 and retailType to null, so a call that passes only articul sets one
     * unit.
     */
    fun setQuantity(articul: String, quantity: Int = 1, retailType: RetailRocketType? = null): Single<ChangeOrderModel> =
        productsRepository
            .setQuantity(articul, quantity, retailType)
            .observeOn(schedulersProvider.getMainScheduler())

    fun deleteProduct(productId: String, articul: String?): Completable =
        productsRepository.deleteProduct(productId, articul).observeOn(schedulersProvider.getMainScheduler())

    fun getAllProducts(articul: String?, styleName: String): Single<ProductsCollection> =
        productsRepository.getAllProducts(articul, styleName).observeOn(schedulersProvider.getMainScheduler())

    fun getDeliveryOptions(productId: String, articul: String?): Single<DeliveryOptionsNetModel> =
        productsRepository.getDeliveryOptions(productId, articul)
            .observeOn(schedulersProvider.getMainScheduler())

    /**
     * All identifiers are optional and go to the repository as given. isProd only decides whether
     * delivery options are requested alongside the product.
     */
    fun getProduct(
        articul: String? = null,
        productId: String? = null,
        discountId: String? = null,
        retailType: RetailRocketType? = null,
        isProd: Boolean = false
    ): Single<Product> =
        productsRepository.getProduct(articul, productId, discountId, retailType)
            .run {
                // When isProd is false, the repository Single is returned as it is, and no
                // delivery request is made.
                when {
                    // zipWith waits for both the product and the delivery options. Delivery errors
                    // become an empty model, so only a product error fails the result. A null
                    // productId is sent as an empty string. Example: with delivery and
                    // additionalServices both null, relations [A(deliveryBlock=true),
                    // B(deliveryBlock=null)] become [B].
                    isProd -> zipWith(
                        getDeliveryOptions(
                            productId.orEmpty(),
                            articul
                        ).onErrorReturn { emptyDeliveryOptions(it) },
                        BiFunction { product, deliveryOptions ->
                            product.apply {
                                // Without delivery options, relations marked as delivery blocks are dropped
                                if (deliveryOptions.delivery == null &&
                                    deliveryOptions.additionalServices == null
                                ) this.relations = relations?.filter { it.deliveryBlock != true }
                            }
                        }
                    )
                    else -> this
                }
            }.observeOn(schedulersProvider.getMainScheduler())

    /**
     * The throwable is not inspected. Every error maps to a model with both fields null, which the
     * zip above treats as having no delivery options.
     */
    private fun emptyDeliveryOptions(it: Throwable): DeliveryOptionsNetModel =
        DeliveryOptionsNetModel(null, null)

    fun getRelatedProducts(offers: String): Single<List<ProductSmall>> =
        productsRepository.getRelatedProducts(offers).observeOn(schedulersProvider.getMainScheduler())

    fun getRetailRocketModel(operation: String, articul: String, retailRocketBlock: String): Single<ProductsRetailRocketModel> =
        productsRepository.getRetailRocketModel(operation, articul, retailRocketBlock)
            .observeOn(schedulersProvider.getMainScheduler())

    fun getShops(): Single<List<Shop>> =
        productsRepository.getShops().observeOn(schedulersProvider.getMainScheduler())

    fun voteReview(commentId: Long, rate: Byte): Completable =
        productsRepository.voteReview(commentId, rate).observeOn(schedulersProvider.getMainScheduler())
}
