/*
 * Provides RecBlocksApiService from a Retrofit taken from its provider, by way of
 * NetworkModule.provideRecBlocksApiService. ProductModule_ProvideRecBlocksRepositoryFactory in
 * this package takes this type as an input.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.catalog.recblocks.RecBlocksApiService;

public final class NetworkModule_ProvideRecBlocksApiServiceFactory implements Factory<RecBlocksApiService> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideRecBlocksApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideRecBlocksApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideRecBlocksApiServiceFactory(module, retrofitProvider);
    }

    /**
     * Works without a factory instance: the component can pass in a Retrofit it has already
     * resolved.
     */
    public static RecBlocksApiService provideRecBlocksApiService(NetworkModule module, Retrofit retrofit) {
        return (RecBlocksApiService) Preconditions.checkNotNullFromProvides(module.provideRecBlocksApiService(retrofit));
    }

    @Override // javax.inject.Provider
    public RecBlocksApiService get() {
        // The provider is queried first, so any failure while building Retrofit surfaces here,
        // before the module method runs.
        return provideRecBlocksApiService(this.module, this.retrofitProvider.get());
    }
}
