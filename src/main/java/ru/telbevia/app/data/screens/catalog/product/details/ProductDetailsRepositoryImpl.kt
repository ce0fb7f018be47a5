/*
 * Loads product-page data from three remote services (the V3, V4 and BFF interfaces) and turns
 * most responses into domain models through injected mappers. Every method wraps its work in
 * withContext(dispatchers.io), so callers may invoke it from any dispatcher and resume on their
 * own afterwards. The class holds no mutable state, so the methods are independent and can be
 * called in any order or concurrently. getDeliveryOptionsSuspend is the one method that returns
 * the network model without mapping it.
 */
package ru.telbevia.app.data.screens.catalog.product.details

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.DeliveryMapper
import ru.telbevia.app.data.global.mappers.ProductMapper
import ru.telbevia.app.data.global.mappers.catalog.product.credit.CreditInfoMapper
import ru.telbevia.app.data.global.mappers.catalog.product.loyalty.LoyaltyMapper
import ru.telbevia.app.data.global.mappers.catalog.product.minikt.ProductMiniModelMapper
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceBff
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceV3
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceV4
import ru.telbevia.app.domain.screens.catalog.product.credit.CreditInfo
import ru.telbevia.app.domain.screens.catalog.product.details.DeliveryModel
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsRepository
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductMiniModel
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.loyalty.LoyaltyRequest

class ProductDetailsRepositoryImpl(
    private val apiV3: ProductDetailsApiServiceV3,
    private val apiV4: ProductDetailsApiServiceV4,
    private val apiBff: ProductDetailsApiServiceBff,
    private val dispatchers: DispatcherProvider,
    private val productMapper: ProductMapper,
    private val deliveryMapper: DeliveryMapper,
    private val creditInfoMapper: CreditInfoMapper,
    private val loyaltyMapper: LoyaltyMapper,
    private val productMiniModelMapper: ProductMiniModelMapper,
) : ProductDetailsRepository {

    /**
     * Not marked override, so this and getDeliveryOptionsSuspend are reached only through the
     * concrete type; all four nullable identifiers are forwarded to the V3 call as given.
     */
    suspend fun getProduct(
        articul: String?,
        productId: String?,
        discountId: String?,
        retailBlock: String?
    ): Product = withContext(dispatchers.io) {
        val data = apiV3.getProduct(articul, productId, discountId, retailBlock)
        productMapper.mapProduct(productNetModel = data)
    }

    // The API receives the second argument first.
    suspend fun getDeliveryOptionsSuspend(
        productId: String?,
        cityId: String?
    ): DeliveryOptionsNetModel {
        // Returns the V3 response object directly, leaving any conversion to the caller.
        return withContext(dispatchers.io) {
            val model = apiV3.getDeliveryOptions(cityId, productId)
            return@withContext model
        }
    }

    override suspend fun getDeliveryDataSuspend(productId: String): DeliveryModel {
        return withContext(dispatchers.io) {
            // The single identifier is sent as articulOrId, so either kind of product key can be
            // passed here.
            val model = apiV3.getDeliveryData(
                articulOrId = productId,
            )
            // Only the data part of the response reaches the mapper; anything else in the envelope
            // is dropped.
            return@withContext deliveryMapper.mapDelivery(deliveryData = model.data)
        }
    }

    override suspend fun getCreditInfo(productId: String): CreditInfo =
        withContext(dispatchers.io) {
            // The product id is sent as the credit id; the V4 service, not V3, serves credit
            // terms.
            val creditNetModel = apiV4.getCreditInfo(creditId = productId)
            return@withContext creditInfoMapper.mapCreditInfo(creditNetModel)
        }

    override suspend fun getLoyalty(loyaltyRequest: LoyaltyRequest): Loyalty {
        return withContext(dispatchers.io) {
            // Loyalty is mapped in both directions: the domain request becomes a network body
            // before the BFF call, and the reply is mapped back afterwards.
            val request = loyaltyMapper.toRequestNetModel(loyaltyRequest)
            val loyalty = apiBff.getLoyalty(request)
            loyaltyMapper.mapLoyalty(loyalty)
        }
    }

    override suspend fun getMiniKt(token: String, xLocation: String): ProductMiniModel =
        withContext(dispatchers.io) {
            // The token and location header value are forwarded unchanged to the BFF endpoint.
            val response = apiBff.getMiniKt(token, xLocation)
            productMiniModelMapper.mapMiniKtModel(response)
        }
}
