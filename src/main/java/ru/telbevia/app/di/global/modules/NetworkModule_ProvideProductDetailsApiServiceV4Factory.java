/*
 * Supplies the product-details V4 API service to the Dagger graph: each get() takes a Retrofit
 * from its provider and passes it to NetworkModule.provideProductDetailsApiServiceV4.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceV4;

public final class NetworkModule_ProvideProductDetailsApiServiceV4Factory implements Factory<ProductDetailsApiServiceV4> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideProductDetailsApiServiceV4Factory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideProductDetailsApiServiceV4Factory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideProductDetailsApiServiceV4Factory(module, retrofitProvider);
    }

    /**
     * The component can call this static method directly without building a factory object.
     * checkNotNullFromProvides throws if the module returns null, because this binding does not
     * allow null.
     */
    public static ProductDetailsApiServiceV4 provideProductDetailsApiService(NetworkModule module, Retrofit retrofit) {
        return (ProductDetailsApiServiceV4) Preconditions.checkNotNullFromProvides(module.provideProductDetailsApiServiceV4(retrofit));
    }

    @Override // javax.inject.Provider
    public ProductDetailsApiServiceV4 get() {
        // Retrofit is resolved again on every call, and the factory keeps no result. Whether
        // callers share one service therefore depends on how the module or component scopes it.
        return provideProductDetailsApiService(this.module, this.retrofitProvider.get());
    }
}
