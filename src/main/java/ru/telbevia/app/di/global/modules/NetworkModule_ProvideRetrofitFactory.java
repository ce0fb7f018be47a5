/*
 * Produces the Retrofit returned by NetworkModule.provideRetrofit, passing it the OkHttpClient and
 * Json resolved on each get().
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements Factory<Retrofit> exactly as the BFF and V4 variants do, and this class carries no
 * qualifier of its own. The return type alone does not tell the three Retrofit bindings apart.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final Provider<Json> jsonProvider;
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.jsonProvider = jsonProvider;
    }

    public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
        return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, jsonProvider);
    }

    /**
     * If provideRetrofit returns null, checkNotNullFromProvides throws, so code that uses Retrofit
     * never receives null from this path.
     */
    public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient okHttpClient, Json json) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(module.provideRetrofit(okHttpClient, json));
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // No instance is stored here, so each call asks the module for a Retrofit again.
        return provideRetrofit(this.module, this.okHttpClientProvider.get(), this.jsonProvider.get());
    }
}
