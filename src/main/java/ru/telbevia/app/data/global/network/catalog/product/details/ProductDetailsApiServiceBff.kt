/*
 * Declares two Retrofit endpoints with absolute paths: one posts a loyalty request and one fetches
 * a compact product card. Both send a no-cache header.
 */
package ru.telbevia.app.data.global.network.catalog.product.details

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import ru.telbevia.app.data.global.network.model.bff.loyalty.LoyaltyNetModel
import ru.telbevia.app.data.global.network.model.bff.loyalty.LoyaltyRequestNetModel
import ru.telbevia.app.data.global.network.model.bff.minikt.MiniKtResponseNetModel

interface ProductDetailsApiServiceBff {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path part
     * of the base URL.
     */
    @Headers("Cache-control: no-cache")
    @POST("/v1/catalog/bonus/redeem")
    suspend fun getLoyalty(
        @Body request: LoyaltyRequestNetModel
    ): LoyaltyNetModel

    /**
     * Either id or articul may be null, and Retrofit then omits that parameter from the query.
     */
    @GET("/v1/catalog/product-card/mini")
    @Headers("Cache-control: no-cache")
    suspend fun getMiniKt(
        @Query("id") id: String?,
        @Query("article") articul: String?,
    ): MiniKtResponseNetModel
}
