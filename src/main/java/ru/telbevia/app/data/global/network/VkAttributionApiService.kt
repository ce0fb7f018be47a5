/*
 * Retrofit service that posts a VkAttributionEventRequest as the request body to the relative
 * "events" path.
 */
package ru.telbevia.app.data.global.network

import retrofit2.http.Body
import retrofit2.http.POST

interface VkAttributionApiService {
    @POST("events")
    suspend fun trackEvent(
        @Body data: VkAttributionEventRequest,
    )
}
