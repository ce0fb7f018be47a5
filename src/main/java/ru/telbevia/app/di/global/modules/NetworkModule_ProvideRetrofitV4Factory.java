/*
 * Supplies the Retrofit from NetworkModule.provideRetrofitV4, combining an OkHttpClient and a Json
 * taken from their providers.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitV4Factory implements Factory<Retrofit> {
    /**
     * Field order differs from the constructor parameter order. Only the constructor order
     * (module, client, json) matters to callers of create.
     */
    private final Provider<Json> jsonProvider;
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideRetrofitV4Factory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.jsonProvider = jsonProvider;
    }

    public static NetworkModule_ProvideRetrofitV4Factory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
        return new NetworkModule_ProvideRetrofitV4Factory(module, okHttpClientProvider, jsonProvider);
    }

    /**
     * Lets the component build the V4 Retrofit without a factory object, under the same non-null
     * rule that get() follows.
     */
    public static Retrofit provideRetrofitV4(NetworkModule module, OkHttpClient okHttpClient, Json json) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(module.provideRetrofitV4(okHttpClient, json));
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // Both dependencies are resolved on every call, so the result reflects whatever those
        // providers return at that moment.
        return provideRetrofitV4(this.module, this.okHttpClientProvider.get(), this.jsonProvider.get());
    }
}
