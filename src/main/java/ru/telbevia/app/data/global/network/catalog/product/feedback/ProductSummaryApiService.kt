/*
 * Declares one Retrofit endpoint for a review summary. The names cross over: articul goes out as
 * productId, and productId goes out as productCardId.
 */
package ru.telbevia.app.data.global.network.catalog.product.feedback

import retrofit2.http.GET
import retrofit2.http.Query
import ru.telbevia.app.data.global.network.model.bff.SummaryNetModel

interface ProductSummaryApiService {

    @GET("/v1/catalog/review/summary")
    suspend fun getSummary(
        @Query("productId") articul: String?,
        @Query("productCardId") productId: String?
    ): SummaryNetModel
}
