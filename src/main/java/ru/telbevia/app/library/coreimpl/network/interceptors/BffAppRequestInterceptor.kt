/*
 * Header pass for the BFF client. Fields are injected through injectBffAppRequestInterceptor in
 * init. Each request is then rebuilt with the HeadersProvider pairs for its URL and, when a token
 * is stored, a Bearer Authorization header.
 */
package ru.telbevia.app.library.coreimpl.network.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import ru.telbevia.app.App
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.data.global.providers.HeadersProvider
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.services.remoteconfig.FeatureRemoteConfigController

/**
 * First interceptor of the BFF OkHttp stack: signs each request with the headers of
 * [HeadersProvider] and sends the stored access token.
 */
class BffAppRequestInterceptor : Interceptor {

    @Inject
    lateinit var remoteConfigController: FeatureRemoteConfigController

    @Inject
    lateinit var headersProvider: HeadersProvider

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var sessionManager: SessionManager

    init {
        App.appComponent.injectBffAppRequestInterceptor(this)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // builder.header replaces rather than appends, so a provider pair whose name matches a
        // header already on the request overwrites it instead of duplicating it.
        headersProvider.requestHeaders(request.url) { headers ->
            headers.forEach { (name, value) -> builder.header(name, value) }
        }
        // A null token skips the header entirely, so no empty Bearer value is ever sent.
        sessionManager.getAccessTokenFromStorage()?.let { token ->
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
