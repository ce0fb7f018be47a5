/*
 * Declares suspend product-detail lookups for delivery, loyalty, credit and the mini product
 * model, each keyed by its own request value.
 */
package ru.telbevia.app.domain.screens.catalog.product.details

import ru.telbevia.app.domain.screens.catalog.product.credit.CreditInfo
import ru.telbevia.domain.models.domain.ProductMiniModel
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.loyalty.LoyaltyRequest

/**
 * Product details requests; each result is already mapped to its domain model.
 */
interface ProductDetailsRepository {
    /**
     * The returned DeliveryModel may carry null contents.
     */
    suspend fun getDeliveryDataSuspend(productId: String): DeliveryModel
    suspend fun getLoyalty(loyaltyRequest: LoyaltyRequest): Loyalty
    suspend fun getCreditInfo(productId: String): CreditInfo
    suspend fun getMiniKt(token: String, xLocation: String): ProductMiniModel
}
