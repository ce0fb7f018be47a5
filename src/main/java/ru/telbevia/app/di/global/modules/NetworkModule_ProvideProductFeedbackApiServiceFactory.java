/*
 * Builds the product feedback API service for injection. Each get() fetches Retrofit from the
 * provider, passes it to NetworkModule.provideProductFeedbackApiService, and returns the result
 * after a null check.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.catalog.product.feedback.ProductFeedbackApiService;

public final class NetworkModule_ProvideProductFeedbackApiServiceFactory implements Factory<ProductFeedbackApiService> {
    private final NetworkModule module;
    /**
     * Stored as a Provider rather than a Retrofit, so Retrofit is resolved only when a service is
     * requested, not when the factory is built.
     */
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideProductFeedbackApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideProductFeedbackApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideProductFeedbackApiServiceFactory(module, retrofitProvider);
    }

    /**
     * If the module method returns null, checkNotNullFromProvides throws an exception instead of
     * letting null reach an injection site.
     */
    public static ProductFeedbackApiService provideProductFeedbackApiService(NetworkModule module, Retrofit retrofit) {
        return (ProductFeedbackApiService) Preconditions.checkNotNullFromProvides(module.provideProductFeedbackApiService(retrofit));
    }

    @Override // javax.inject.Provider
    public ProductFeedbackApiService get() {
        return provideProductFeedbackApiService(this.module, this.retrofitProvider.get());
    }
}
