/*
 * Declares Retrofit GET endpoints for product data and for delivery and service info, each
 * addressed by articul and/or product id.
 */
package ru.telbevia.app.data.global.network.catalog.product.details

import retrofit2.http.GET
import retrofit2.http.Query
import ru.telbevia.app.data.global.network.model.DeliveryNetModel
import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel

interface ProductDetailsApiServiceV3 {
    /**
     * The single non-null value is always sent under the articul key, whatever articulOrId holds.
     */
    @GET("product_delivery_and_services")
    suspend fun getDeliveryData(@Query("articul") articulOrId: String): DeliveryNetModel

    /**
     * All four parameters are nullable and have no defaults. Any passed as null is left out of the
     * query by Retrofit.
     */
    @GET("get_item")
    suspend fun getProduct(
        @Query("articul") articul: String?,
        @Query("product_id") productId: String?,
        @Query("discount_id") discountId: String?,
        @Query("retail_block") retailBlock: String?
    ): ProductNetModel

    /**
     * The path is relative, so it resolves against the base URL path.
     */
    @GET("delivery_and_additional_services")
    suspend fun getDeliveryOptions(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?,
    ): DeliveryOptionsNetModel
}
