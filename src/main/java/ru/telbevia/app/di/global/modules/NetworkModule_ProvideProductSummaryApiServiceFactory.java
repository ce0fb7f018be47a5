/*
 * Supplies ProductSummaryApiService, the type that
 * ProductModule_ProvideProductSummaryRepositoryFactory takes as a dependency. Each get() resolves
 * Retrofit and delegates to NetworkModule.provideProductSummaryApiService.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.catalog.product.feedback.ProductSummaryApiService;

/**
 * Both fields are final and set only in the constructor, so a factory instance stays tied to one
 * module object and one Retrofit provider.
 */
public final class NetworkModule_ProvideProductSummaryApiServiceFactory implements Factory<ProductSummaryApiService> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideProductSummaryApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideProductSummaryApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideProductSummaryApiServiceFactory(module, retrofitProvider);
    }

    /**
     * Throws rather than returning null if the module produces nothing.
     */
    public static ProductSummaryApiService provideProductSummaryApiService(NetworkModule module, Retrofit retrofit) {
        return (ProductSummaryApiService) Preconditions.checkNotNullFromProvides(module.provideProductSummaryApiService(retrofit));
    }

    @Override // javax.inject.Provider
    public ProductSummaryApiService get() {
        return provideProductSummaryApiService(this.module, this.retrofitProvider.get());
    }
}
