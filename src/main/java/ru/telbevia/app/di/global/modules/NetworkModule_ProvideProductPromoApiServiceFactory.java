/*
 * Hands out PromoApiService instances by passing the Retrofit from its provider to
 * NetworkModule.providePromoApiService, with a non-null check on the result.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.catalog.product.promo.PromoApiService;

public final class NetworkModule_ProvideProductPromoApiServiceFactory implements Factory<PromoApiService> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideProductPromoApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Does the same as the public constructor. Neither one calls the provider, so building the
     * factory never creates a Retrofit.
     */
    public static NetworkModule_ProvideProductPromoApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideProductPromoApiServiceFactory(module, retrofitProvider);
    }

    public static PromoApiService provideProductPromoApiService(NetworkModule module, Retrofit retrofit) {
        // This static method's name differs from the module method it calls. When tracing the
        // binding into NetworkModule, search for providePromoApiService.
        return (PromoApiService) Preconditions.checkNotNullFromProvides(module.providePromoApiService(retrofit));
    }

    @Override // javax.inject.Provider
    public PromoApiService get() {
        return provideProductPromoApiService(this.module, this.retrofitProvider.get());
    }
}
