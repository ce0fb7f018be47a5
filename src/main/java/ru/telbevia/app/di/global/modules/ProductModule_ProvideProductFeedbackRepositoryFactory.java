/*
 * Builds the ProductFeedbackRepository from two dependencies: a ProductFeedbackApiService (the
 * type NetworkModule_ProvideProductFeedbackApiServiceFactory produces) and a
 * ReviewsAndQuestionsResponseMapper. Each get() resolves both, passes them to
 * ProductModule.provideProductFeedbackRepository, and rejects a null result.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.catalog.product.feedback.ProductFeedbackApiService;
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsResponseMapper;
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductFeedbackRepository;

public final class ProductModule_ProvideProductFeedbackRepositoryFactory implements Factory<ProductFeedbackRepository> {
    private final Provider<ReviewsAndQuestionsResponseMapper> mapperProvider;
    private final ProductModule module;
    private final Provider<ProductFeedbackApiService> serviceProvider;

    /**
     * Parameters run module, service, mapper, and create and the static method use the same order.
     * The two providers have different types, so passing them in the wrong order fails to compile.
     */
    public ProductModule_ProvideProductFeedbackRepositoryFactory(ProductModule module, Provider<ProductFeedbackApiService> serviceProvider, Provider<ReviewsAndQuestionsResponseMapper> mapperProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ProductModule_ProvideProductFeedbackRepositoryFactory create(ProductModule module, Provider<ProductFeedbackApiService> serviceProvider, Provider<ReviewsAndQuestionsResponseMapper> mapperProvider) {
        return new ProductModule_ProvideProductFeedbackRepositoryFactory(module, serviceProvider, mapperProvider);
    }

    /**
     * Accepts instances that are already resolved, bypassing the providers, but still throws if
     * the module returns null.
     */
    public static ProductFeedbackRepository provideProductFeedbackRepository(ProductModule module, ProductFeedbackApiService service, ReviewsAndQuestionsResponseMapper mapper) {
        return (ProductFeedbackRepository) Preconditions.checkNotNullFromProvides(module.provideProductFeedbackRepository(service, mapper));
    }

    @Override // javax.inject.Provider
    public ProductFeedbackRepository get() {
        // The service and then the mapper are resolved on each call. Neither is cached, so the
        // factory holds no state between calls.
        return provideProductFeedbackRepository(this.module, this.serviceProvider.get(), this.mapperProvider.get());
    }
}
