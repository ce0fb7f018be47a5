package ru.telbevia.app.domain.screens.catalog.product.details

import ru.telbevia.domain.models.domain.loyalty.LoyaltyRequest

/**
 * Every result is untyped Any?; callers must know and cast the concrete type.
 */
interface ProductDetailsRepository {
    suspend fun getProductDetails(articulOrId: String): Any?
    suspend fun sendLoyaltyRequest(request: LoyaltyRequest): Any?
    suspend fun getCreditInfo(creditId: String): Any?
    suspend fun getMiniKt(productId: String, articul: String): Any?
}
