/*
 * Builds the Retrofit client for LanguagesApi. It uses an OkHttp client with 90-second connect,
 * write and read timeouts and an interceptor that adds a JSON content-type header to every
 * request, and Retrofit decodes bodies with Gson. Each createLanguagesApi call builds a new client
 * and a new Retrofit instance.
 */
package com.caltazo.sdkv2.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitBuilder {
    companion object {
        private const val DEFAULT_TIMEOUT = 90L
    }

    private val contentTypeHeader = Pair("content-type", "application/json")

    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain -> chain.addHeadersAndProceed(listOf(contentTypeHeader)) })
            .build()
    }

    private fun <T> buildRetrofit(
        client: OkHttpClient,
        clazz: Class<T>,
    ): T {
        val gson: Gson = GsonBuilder().create()
        return Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(clazz)
    }

    private fun getBaseUrl(): String {
        // Retrofit requires a base URL even though LanguagesApi passes absolute URLs, which
        // replace it.
        return "https://storage.googleapis.com/"
    }

    /**
     * Copies the outgoing request and appends each header pair; addHeader keeps any existing
     * header of the same name rather than replacing it.
     */
    private fun Interceptor.Chain.addHeadersAndProceed(headers: List<Pair<String, String>>): Response {
        val request = this.request().newBuilder().apply {
            headers.forEach {
                addHeader(it.first, it.second)
            }
        }
        return this.proceed(request.build())
    }

    fun createLanguagesApi(): LanguagesApi {
        return buildRetrofit(
            buildClient(),
            LanguagesApi::class.java
        )
    }
}
