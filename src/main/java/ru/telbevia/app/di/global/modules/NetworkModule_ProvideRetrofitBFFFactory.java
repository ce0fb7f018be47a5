/*
 * Builds a Retrofit through NetworkModule.provideBffRetrofit from an OkHttpClient and a kotlinx
 * Json, both pulled from providers when get() is called. It is one of three Retrofit factories in
 * this package that take the same inputs and differ only in the module method they call:
 * provideBffRetrofit, provideRetrofit or provideRetrofitV4.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBFFFactory implements Factory<Retrofit> {
    private final Provider<Json> jsonProvider;
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideRetrofitBFFFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.jsonProvider = jsonProvider;
    }

    public static NetworkModule_ProvideRetrofitBFFFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
        return new NetworkModule_ProvideRetrofitBFFFactory(module, okHttpClientProvider, jsonProvider);
    }

    public static Retrofit provideRetrofitBff(NetworkModule module, OkHttpClient okHttpClient, Json json) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(module.provideBffRetrofit(okHttpClient, json));
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // Java evaluates arguments left to right, so the OkHttpClient is resolved before the Json
        // and then both are passed to the module.
        return provideRetrofitBff(this.module, this.okHttpClientProvider.get(), this.jsonProvider.get());
    }
}
