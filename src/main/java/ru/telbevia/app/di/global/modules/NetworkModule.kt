/*
 * Builds the app's HTTP stack. A JSON configuration, a disk cache and a set of interceptors feed
 * two OkHttp clients, and those clients feed Retrofit instances for three base URLs. Each API
 * service interface is then created from whichever Retrofit the caller hands in. Every base URL,
 * and every request to the outside suggestion host, passes through apiUrl. Setting
 * API_ORIGIN_PROPERTY before the Retrofit instances are built, or before such a request is sent,
 * points them at another origin while their paths stay the same. Which client pairs with which
 * Retrofit, and which Retrofit backs each service, is left to whoever calls these providers.
 */
package ru.telbevia.app.di.global.modules

import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.AuthApiService
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.data.global.network.catalog.CatalogApiService
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceBff
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceV3
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceV4
import ru.telbevia.app.data.global.network.catalog.product.feedback.ProductFeedbackApiService
import ru.telbevia.app.data.global.network.catalog.product.feedback.ProductSummaryApiService
import ru.telbevia.app.data.global.network.catalog.product.promo.PromoApiService
import ru.telbevia.app.data.global.network.catalog.recblocks.RecBlocksApiService
import ru.telbevia.app.data.global.network.model.main.MainNetItem
import ru.telbevia.app.data.global.network.model.main.blocks.MainBannersMiniNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainBannersNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainBannersWithPinsNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainHitsNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainInspirationNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainNewStocksNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainOrdersNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainPopularCategoriesBentoNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainPopularCategoriesNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainProductsNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainRecoBlocksNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainRecommendedCTMNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainStocksNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainStoriesNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainTitleNetModel
import ru.telbevia.app.library.coreimpl.network.interceptors.AppRequestInterceptor
import ru.telbevia.app.library.coreimpl.network.interceptors.BffAppRequestInterceptor
import ru.telbevia.app.library.coreimpl.network.interceptors.CacheInterceptor
import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaInterceptor
import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaManager
import ru.telbevia.app.library.coreimpl.network.interceptors.DownloadProgressInterceptor
import ru.telbevia.app.library.coreimpl.network.interceptors.FirebaseNonFatalErrorInterceptor
import ru.telbevia.app.library.coreimpl.network.interceptors.OfflineCacheInterceptor
import ru.telbevia.app.library.coreimpl.network.interceptors.TokenAuthenticator
import ru.telbevia.app.presentation.utills.downloadfileprogress.LoadProgressTracking
import ru.telbevia.domain.serializers.UnknownTypeSerializer

/**
 * Each provide method builds a new object on every call. Any sharing of one instance, such as one
 * Cache for both clients or one CaptchaManager, depends on how the calling dependency graph scopes
 * these methods.
 */
class NetworkModule {

    /**
     * Retrofit generates a proxy for the interface, so the base URL, client, call adapter and
     * converter all come from the Retrofit passed in. The same holds for every create-based
     * provider in this class.
     */
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    fun provideAuthApiService(retrofit: Retrofit): AuthApiService {
        return retrofit.create(AuthApiService::class.java)
    }

    fun provideBffApiService(retrofit: Retrofit): BffApiService {
        return retrofit.create(BffApiService::class.java)
    }

    fun provideHttpCache(context: Context): Cache {
        // 10 * 1024 * 1024 is 10,485,760 bytes. Cache takes its limit as a Long, hence the
        // conversion below, and evicts entries once the stored responses exceed it.
        val cacheSize = 10 * 1024 * 1024 // 10 MB
        // Responses are stored in an "http-cache" folder inside the app's cache directory, which
        // the platform may clear when storage runs low.
        return Cache(File(context.cacheDir, "http-cache"), cacheSize.toLong())
    }

    /**
     * The interceptor keeps the manager it is given, so both clients share captcha handling only
     * if the same CaptchaManager reaches this method each time.
     */
    fun provideCaptchaInterceptor(captchaManager: CaptchaManager): CaptchaInterceptor {
        return CaptchaInterceptor(captchaManager)
    }

    fun provideCaptchaManager(): CaptchaManager {
        return CaptchaManager()
    }

    fun provideCatalogApiService(retrofit: Retrofit): CatalogApiService {
        return retrofit.create(CatalogApiService::class.java)
    }


    @OptIn(ExperimentalSerializationApi::class)
    fun provideJson(): Json {
        // A MainNetItem is decoded into the registered subclass whose serial name matches the
        // class discriminator field. That field is Json's default key "type", because no other key
        // is set below.
        val module = SerializersModule {
            polymorphic(MainNetItem::class) {
                subclass(MainBannersNetModel::class, MainBannersNetModel.serializer())
                subclass(MainBannersMiniNetModel::class, MainBannersMiniNetModel.serializer())
                subclass(MainInspirationNetModel::class, MainInspirationNetModel.serializer())
                subclass(MainBannersWithPinsNetModel::class, MainBannersWithPinsNetModel.serializer())
                subclass(MainHitsNetModel::class, MainHitsNetModel.serializer())
                subclass(MainNewStocksNetModel::class, MainNewStocksNetModel.serializer())
                subclass(MainRecommendedCTMNetModel::class, MainRecommendedCTMNetModel.serializer())
                subclass(MainPopularCategoriesNetModel::class, MainPopularCategoriesNetModel.serializer())
                subclass(MainPopularCategoriesBentoNetModel::class, MainPopularCategoriesBentoNetModel.serializer())
                subclass(MainProductsNetModel::class, MainProductsNetModel.serializer())
                subclass(MainRecoBlocksNetModel::class, MainRecoBlocksNetModel.serializer())
                subclass(MainStocksNetModel::class, MainStocksNetModel.serializer())
                subclass(MainStoriesNetModel::class, MainStoriesNetModel.serializer())
                subclass(MainTitleNetModel::class, MainTitleNetModel.serializer())
                subclass(MainOrdersNetModel::class, MainOrdersNetModel.serializer())
                // A discriminator that matches none of the fifteen subclasses, or one that is
                // missing, falls back to UnknownTypeSerializer, so decoding does not fail. A new
                // block type must be registered above to be decoded as its own class.
                defaultDeserializer { UnknownTypeSerializer() }
            }
        }

        return Json {
            // Fields that the models don't declare are skipped rather than raising an exception,
            // so extra keys in a response don't break decoding.
            ignoreUnknownKeys = true
            serializersModule = module
        }
    }

    /**
     * The interceptor is created with OkHttp's default level, NONE, so nothing is logged unless
     * something raises the level later.
     */
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
    }

    fun provideOfflineCacheInterceptor(context: Context): OfflineCacheInterceptor {
        return OfflineCacheInterceptor(context)
    }

    /**
     * Application interceptors run in the order they are added: AppRequestInterceptor, the
     * suggestion-host rewrite, FirebaseNonFatalErrorInterceptor, the offline cache, logging,
     * download progress, captcha, and last the Sentry interceptor, since it is appended after the
     * others. The rewrite changes the URL only when apiUrl finds API_ORIGIN_PROPERTY set;
     * otherwise the request passes through unchanged. CacheInterceptor is a network interceptor,
     * so it sees only requests that reach the server, not cache hits, and it can shape responses
     * before they are stored. Redirects are returned to the caller rather than followed, 401
     * responses go to the TokenAuthenticator, only HTTP/1.1 is offered, and each timeout is 600
     * seconds.
     */
    fun provideOkHttpClient(
        offlineCacheInterceptor: OfflineCacheInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        captchaInterceptor: CaptchaInterceptor,
        loadingTracking: LoadProgressTracking,
        authenticator: TokenAuthenticator,
        cache: Cache
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AppRequestInterceptor())
            // The party suggestions' absolute address (ApiService.getEntitySuggestions) follows API_ORIGIN_PROPERTY too.
            .addInterceptor { chain -> chain.proceed(chain.request().run { if (url.host == SUGGESTIONS_HOST) newBuilder().url(apiUrl(url.toString())).build() else this }) }
            .addInterceptor(FirebaseNonFatalErrorInterceptor)
            .addInterceptor(offlineCacheInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(DownloadProgressInterceptor(loadingTracking))
            .addInterceptor(captchaInterceptor)
            .addNetworkInterceptor(CacheInterceptor)
            .cache(cache)
            .authenticator(authenticator)
            .followRedirects(false)
            .followSslRedirects(false)
            .connectTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .addInterceptor(SentryOkHttpInterceptor())
            .eventListener(SentryOkHttpEventListener())
            .build()

    /**
     * Same chain and settings as provideOkHttpClient, except that BffAppRequestInterceptor takes
     * the place of AppRequestInterceptor and there is no suggestion-host rewrite step. Changes to
     * shared settings have to be made in both methods.
     */
    fun provideBffOkHttpClient(
        offlineCacheInterceptor: OfflineCacheInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        captchaInterceptor: CaptchaInterceptor,
        loadingTracking: LoadProgressTracking,
        authenticator: TokenAuthenticator,
        cache: Cache
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(BffAppRequestInterceptor())
            .addInterceptor(FirebaseNonFatalErrorInterceptor)
            .addInterceptor(offlineCacheInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(DownloadProgressInterceptor(loadingTracking))
            .addInterceptor(captchaInterceptor)
            .addNetworkInterceptor(CacheInterceptor)
            .cache(cache)
            .authenticator(authenticator)
            .followRedirects(false)
            .followSslRedirects(false)
            .connectTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .addInterceptor(SentryOkHttpInterceptor())
            .eventListener(SentryOkHttpEventListener())
            .build()

    fun provideProductDetailsApiServiceBff(retrofit: Retrofit): ProductDetailsApiServiceBff {
        return retrofit.create(ProductDetailsApiServiceBff::class.java)
    }

    fun provideProductDetailsApiServiceV3(retrofit: Retrofit): ProductDetailsApiServiceV3 {
        return retrofit.create(ProductDetailsApiServiceV3::class.java)
    }

    fun provideProductDetailsApiServiceV4(retrofit: Retrofit): ProductDetailsApiServiceV4 {
        return retrofit.create(ProductDetailsApiServiceV4::class.java)
    }

    fun provideProductFeedbackApiService(retrofit: Retrofit): ProductFeedbackApiService {
        return retrofit.create(ProductFeedbackApiService::class.java)
    }

    fun providePromoApiService(retrofit: Retrofit): PromoApiService {
        return retrofit.create(PromoApiService::class.java)
    }

    fun provideProductSummaryApiService(retrofit: Retrofit): ProductSummaryApiService {
        return retrofit.create(ProductSummaryApiService::class.java)
    }

    fun provideRecBlocksApiService(retrofit: Retrofit): RecBlocksApiService {
        return retrofit.create(RecBlocksApiService::class.java)
    }

    /**
     * apiUrl is applied once, when this Retrofit is built, so changing API_ORIGIN_PROPERTY
     * afterwards does not move it. Retrofit requires a base URL that ends in a slash, and apiUrl
     * keeps that slash because it leaves the path alone.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient, json: Json): Retrofit {

        // Example: with the property set to an http origin on localhost port 8080, this base URL
        // keeps its /api/v3/ path but takes that scheme, host and port.
        return Retrofit.Builder()
            .baseUrl(apiUrl("https://shop.example/api/v3/"))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(json.asConverterFactory(jsonMediaType))
            .build()
    }

    /**
     * Differs from provideRetrofit only in its base URL. The RxJava 2 call adapter lets service
     * methods return Rx types, and the converter uses the Json passed in, so polymorphic
     * main-screen blocks decode the same way here.
     */
    fun provideBffRetrofit(okHttpClient: OkHttpClient, json: Json): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiUrl("https://mobile-ecomm-bff.prod-omni.shop.example/"))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(json.asConverterFactory(jsonMediaType))
            .build()
    }

    /**
     * Same as provideRetrofit but rooted at the v4 path, and it takes the same origin override
     * through apiUrl.
     */
    fun provideRetrofitV4(okHttpClient: OkHttpClient, json: Json): Retrofit {

        return Retrofit.Builder()
            .baseUrl(apiUrl("https://shop.example/api/v4/"))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(json.asConverterFactory(jsonMediaType))
            .build()
    }

    companion object {
        /**
         * Parsed once and reused as the content type handed to every converter factory built in
         * this class.
         */
        private val jsonMediaType = "application/json".toMediaType()

        /**
         * The setting that points every base URL at another server (scheme, host and port, e.g.
         * http://localhost:8080) for runs and tests; unset, the given URLs stand.
         */
        const val API_ORIGIN_PROPERTY = "telbevia.api.origin"

        /** The outside party-suggestion service's host, which ApiService.getEntitySuggestions names in full. */
        private const val SUGGESTIONS_HOST = "suggestions.dadata.ru"

        /**
         * [url] with the scheme, host and port of [API_ORIGIN_PROPERTY] when it is set; the path stays.
         */
        fun apiUrl(url: String): String {
            // An unset property, or a value that does not parse as an http or https URL, gives
            // null here, and url is returned unchanged.
            val origin = System.getProperty(API_ORIGIN_PROPERTY)?.toHttpUrlOrNull() ?: return url
            // toHttpUrl throws IllegalArgumentException if url itself is not a valid http or https
            // URL. Only the scheme, host and port are replaced. For an origin written without a
            // port, origin.port is the scheme's default (80 for http), and HttpUrl leaves a
            // default port out of the resulting string.
            return url.toHttpUrl().newBuilder()
                .scheme(origin.scheme)
                .host(origin.host)
                .port(origin.port)
                .build()
                .toString()
        }
    }
}
