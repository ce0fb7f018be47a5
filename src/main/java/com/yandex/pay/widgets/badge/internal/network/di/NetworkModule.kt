/*
 * Supplies the badge network objects from plain factory functions: the environment is read from
 * BadgesConfig through BadgesEnvironmentConverter, and the serializer and OkHttp client built here
 * are the two inputs of NetworkExecutor. Each call constructs new objects and nothing is cached in
 * this module, so whether one client or executor is shared depends on how callers keep the
 * results.
 */
package com.yandex.pay.widgets.badge.internal.network.di

import android.content.Context
import coil.ImageLoader
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.internal.network.api.environment.BadgesEnvironmentConverter
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkExecutor
import com.yandex.pay.widgets.common.network.images.ImageLoaderFactory
import com.yandex.pay.widgets.common.network.serializer.Serializer
import com.yandex.pay.widgets.common.network.serializer.SerializerImpl
import okhttp3.OkHttpClient

internal interface NetworkModule {

    companion object {

        fun provideNetworkEnvironment(
            badgesConfig: BadgesConfig,
            badgesEnvironmentConverter: BadgesEnvironmentConverter
        ): NetworkEnvironment {
            return badgesEnvironmentConverter.toNetworkEnvironment(badgesConfig.environment)
        }

        fun provideSerializer(): Serializer = SerializerImpl()

        /**
         * A builder with nothing set, so the client keeps OkHttp's default timeouts and connection
         * pool and gets no interceptors.
         */
        fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

        fun provideNetworkExecutor(
            okHttpClient: OkHttpClient,
            serializer: Serializer
        ): NetworkExecutor = NetworkExecutor(okHttpClient, serializer)

        fun provideImageLoader(context: Context): ImageLoader =
            ImageLoaderFactory.newImageLoader(context, "ypay_badges_cache")
    }
}
