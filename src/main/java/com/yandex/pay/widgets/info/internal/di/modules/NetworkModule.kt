/*
 * Supplies the networking pieces of the widgets graph. A serializer and an OkHttpClient feed the
 * NetworkExecutor, and WidgetsEnvironmentConverter turns the config's public
 * YPayNetworkEnvironment into the internal NetworkEnvironment. A Coil ImageLoader is built on the
 * application context. No provider is scoped, so Dagger calls a provider again for each dependency
 * that needs its value.
 */
package com.yandex.pay.widgets.info.internal.di.modules

import coil.ImageLoader
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkExecutor
import com.yandex.pay.widgets.common.network.images.ImageLoaderFactory
import com.yandex.pay.widgets.common.network.serializer.Serializer
import com.yandex.pay.widgets.common.network.serializer.SerializerImpl
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.network.WidgetsEnvironmentConverter
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
internal interface NetworkModule {
    companion object INSTANCE {
        @Provides
        fun provideSerializer(): Serializer {
            return SerializerImpl()
        }

        @Provides
        fun provideOkHttpClient(): OkHttpClient {
            // A builder with no settings, so the client keeps OkHttp's default timeouts,
            // connection pool and interceptors.
            return OkHttpClient.Builder().build()
        }

        @Provides
        fun provideNetworkExecutor(
            okHttpClient: OkHttpClient,
            serializer: Serializer
        ): NetworkExecutor {
            return NetworkExecutor(
                okHttpClient = okHttpClient,
                serializer = serializer,
            )
        }

        @Provides
        fun provideNetworkEnvironment(
            config: WidgetsConfig,
            converter: WidgetsEnvironmentConverter
        ): NetworkEnvironment {
            // Conversion runs on each injection of NetworkEnvironment and always reads the
            // environment from the single bound config.
            return converter.convert(config.environment)
        }

        @Provides
        fun provideImageLoader(
            config: WidgetsConfig
        ): ImageLoader {
            // The cache name is fixed, so every loader built here is given the same relative
            // location under the application context.
            return ImageLoaderFactory.newImageLoader(
                context = config.appContext,
                relative = "ypay_inventory_cache",
            )
        }

    }
}
