/*
 * Wires up a ProductSummaryRepository from a ProductSummaryApiService and a SummaryMapper by
 * passing both to ProductModule.provideProductSummaryRepository. The factory keeps nothing between
 * calls.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.SummaryMapper;
import ru.telbevia.app.data.global.network.catalog.product.feedback.ProductSummaryApiService;
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductSummaryRepository;

public final class ProductModule_ProvideProductSummaryRepositoryFactory implements Factory<ProductSummaryRepository> {
    /**
     * Holds providers rather than instances, so the mapper and service are not resolved until a
     * repository is requested.
     */
    private final Provider<SummaryMapper> mapperProvider;
    private final ProductModule module;
    private final Provider<ProductSummaryApiService> serviceProvider;

    public ProductModule_ProvideProductSummaryRepositoryFactory(ProductModule module, Provider<ProductSummaryApiService> serviceProvider, Provider<SummaryMapper> mapperProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ProductModule_ProvideProductSummaryRepositoryFactory create(ProductModule module, Provider<ProductSummaryApiService> serviceProvider, Provider<SummaryMapper> mapperProvider) {
        return new ProductModule_ProvideProductSummaryRepositoryFactory(module, serviceProvider, mapperProvider);
    }

    /**
     * The static form takes instances that are already resolved. checkNotNullFromProvides turns a
     * null return from the module into an exception.
     */
    public static ProductSummaryRepository provideProductSummaryRepository(ProductModule module, ProductSummaryApiService service, SummaryMapper mapper) {
        return (ProductSummaryRepository) Preconditions.checkNotNullFromProvides(module.provideProductSummaryRepository(service, mapper));
    }

    @Override // javax.inject.Provider
    public ProductSummaryRepository get() {
        // Each call resolves the service and then the mapper again, and passes them in the same
        // order as the module method's parameters.
        return provideProductSummaryRepository(this.module, this.serviceProvider.get(), this.mapperProvider.get());
    }
}
