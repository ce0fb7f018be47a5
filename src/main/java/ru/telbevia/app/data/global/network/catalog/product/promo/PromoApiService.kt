/*
 * Declares one endpoint for promo recommendations for an articul. selectedItems is sent as
 * repeated selectedItems[] parameters, or left out when null.
 */
package ru.telbevia.app.data.global.network.catalog.product.promo

import retrofit2.http.GET
import retrofit2.http.Query
import ru.telbevia.app.data.global.network.model.promo.PromoRecommendedResponse

interface PromoApiService {

    @GET("promo_recommend")
    suspend fun getPromoRecommend(@Query("articul") articul: String, @Query("selectedItems[]") selectedItems: List<String>?): PromoRecommendedResponse
}
