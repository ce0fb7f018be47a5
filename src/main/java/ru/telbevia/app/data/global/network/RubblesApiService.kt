/*
 * Retrofit contract with one call that posts a tracking event and discards the response.
 */
package ru.telbevia.app.data.global.network

import retrofit2.http.Body
import retrofit2.http.POST
import ru.telbevia.app.data.global.network.model.TrackEventDataRequest

interface RubblesApiService {

    @POST("events")
    suspend fun trackEvent(@Body data: TrackEventDataRequest)
}
