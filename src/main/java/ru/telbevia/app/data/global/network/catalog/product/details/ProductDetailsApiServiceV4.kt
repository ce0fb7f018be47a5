/*
 * Declares one Retrofit endpoint that fetches credit info, putting creditId into the URL path
 * before the trailing slash.
 */
package ru.telbevia.app.data.global.network.catalog.product.details

import retrofit2.http.GET
import retrofit2.http.Path
import ru.telbevia.app.data.global.network.model.CreditInfoNetModel

interface ProductDetailsApiServiceV4 {

    @GET("payment/credit/{creditId}/")
    suspend fun getCreditInfo(
        @Path("creditId") creditId: String,
    ): CreditInfoNetModel
}
