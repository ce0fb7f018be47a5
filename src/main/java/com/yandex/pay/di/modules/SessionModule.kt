/*
 * Holds the Dagger bindings for one session. They read the environment and merchant data from the
 * BaseConfig, pick a service token per environment, reuse or generate the session ID, and build
 * the OkHttp client with three interceptors and fixed timeouts. SessionConfig is then derived from
 * that session ID and the same config.
 */
package com.yandex.pay.di.modules

import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.MerchantId
import com.yandex.pay.SessionConfig
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.interceptor.VersionInterceptor
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.data.network.common.interceptors.ServiceTokenInterceptor
import com.yandex.pay.data.session.SessionIdGenerator
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

@Module
internal interface SessionModule {

    companion object {

        @Provides
        fun provideServiceToken(
            environment: Environment,
        ): ServiceToken = when(environment) {
            // PROD and SANDBOX share one token, while DEV gets its own. The when has no else
            // branch, so adding an Environment value forces a choice here.
            Environment.PROD,
            Environment.SANDBOX -> ServiceToken("YOUR_PROD_SERVICE_TOKEN")
            Environment.DEV -> ServiceToken("YOUR_DEV_SERVICE_TOKEN")
        }

        @Provides
        fun provideEnvironment(config: BaseConfig) = config.environment

        @Provides
        fun provideMerchantData(config: BaseConfig) = config.merchantData

        @Provides
        fun provideOkHttpClient(
            sessionIdInterceptor: SessionIdInterceptor,
            versionInterceptor: VersionInterceptor,
            serviceTokenInterceptor: ServiceTokenInterceptor,
        ): OkHttpClient {
            // OkHttp invokes application interceptors in the order they are added: session ID
            // first, then version, then service token.
            return OkHttpClient.Builder()
                .configureTimeouts()
                .addInterceptors(
                    sessionIdInterceptor,
                    versionInterceptor,
                    serviceTokenInterceptor,
                )
                .build()
        }

        @Provides
        fun provideSessionConfig(
            config: BaseConfig,
            sessionId: SessionId,
        ): SessionConfig = SessionConfig(
            sessionId = sessionId.value,
            merchantId = MerchantId(config.merchantData.id.value),
            environment = when(config.environment) {
                Environment.PROD -> YPayApiEnvironment.PROD
                else -> YPayApiEnvironment.SANDBOX
            },
        )

        @Provides
        fun provideSessionId(
            sessionConfig: InternalSessionDependencies?,
            sessionIdGenerator: SessionIdGenerator,
        ): SessionId {
            // A non-null sessionId carried by the internal dependencies wins. If the dependencies
            // or their sessionId are null, the generator builds one like
            // merchantId.aB3x9QzK.<millis>.
            sessionConfig?.sessionId?.let {
                return SessionId(it)
            }

            return sessionIdGenerator.generate()
        }

        private fun OkHttpClient.Builder.addInterceptors(
            vararg interceptors: Interceptor,
        ): OkHttpClient.Builder {
            // Adds each interceptor in argument order and returns the same builder so the chain
            // continues.
            interceptors.forEach(::addInterceptor)
            return this
        }

        private fun OkHttpClient.Builder.configureTimeouts(): OkHttpClient.Builder {
            // Read, write and connect each time out after 30 seconds.
            return readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
        }
    }
}
