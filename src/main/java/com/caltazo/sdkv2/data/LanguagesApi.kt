/*
 * Retrofit endpoints that download the language list and one language's localization as JSON; each
 * call takes an absolute URL.
 */
package com.caltazo.sdkv2.data

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

internal interface LanguagesApi {
    @GET
    suspend fun getAvailableLocales(
        @Url url: String = "https://storage.googleapis.com/eyezon_language/android/languages.json",
    ): Response<JsonObject?>

    @GET
    suspend fun fetchLocalization(@Url url: String): Response<JsonObject?>
}
