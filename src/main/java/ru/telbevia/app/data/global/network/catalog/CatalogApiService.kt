/*
 * Declares a Retrofit endpoint for product search. Every filter is an optional query parameter,
 * and paging uses limit and offset.
 */
package ru.telbevia.app.data.global.network.catalog

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.telbevia.app.data.global.network.model.SearchProductsResponse

interface CatalogApiService {

    /**
     * Retrofit leaves out query parameters whose value is null, so only the filters a caller sets
     * are sent. filterMap adds any further key-value pairs. A call with no arguments asks for the
     * first 40 results from offset 0.
     */
    @GET("search2")
    suspend fun getSearchProducts(
        @Query("offers") offers: String? = null,
        @Query("product_id") listId: String? = null,
        @Query("query") query: String? = null,
        @Query("tag") tag: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_type") sortType: String? = null,
        @Query("discount") discount: String? = null,
        @Query("limit") limit: Int = 40,
        @Query("offset") offset: Int = 0,
        @QueryMap filterMap: Map<String, String>? = hashMapOf(),
    ): SearchProductsResponse
}
