/*
 * Creates the ProductPromoRepository by combining a PromoApiService (the type
 * NetworkModule_ProvideProductPromoApiServiceFactory yields) with a PromoMapper. Both are resolved
 * when get() is called and passed to ProductModule.providePromoRepository.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.PromoMapper;
import ru.telbevia.app.data.global.network.catalog.product.promo.PromoApiService;
import ru.telbevia.app.domain.screens.catalog.product.promo.ProductPromoRepository;

public final class ProductModule_ProvideProductPromoRepositoryFactory implements Factory<ProductPromoRepository> {
    private final Provider<PromoMapper> mapperProvider;
    private final ProductModule module;
    /**
     * Both providers are invoked only inside get(), so building this factory never creates the API
     * service or the mapper.
     */
    private final Provider<PromoApiService> serviceProvider;

    public ProductModule_ProvideProductPromoRepositoryFactory(ProductModule module, Provider<PromoApiService> serviceProvider, Provider<PromoMapper> mapperProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ProductModule_ProvideProductPromoRepositoryFactory create(ProductModule module, Provider<PromoApiService> serviceProvider, Provider<PromoMapper> mapperProvider) {
        return new ProductModule_ProvideProductPromoRepositoryFactory(module, serviceProvider, mapperProvider);
    }

    public static ProductPromoRepository provideProductPromoRepository(ProductModule module, PromoApiService service, PromoMapper mapper) {
        // The module method is named providePromoRepository, while this wrapper is named
        // provideProductPromoRepository; use the former when tracing into ProductModule. A null
        // return throws instead of reaching callers.
        return (ProductPromoRepository) Preconditions.checkNotNullFromProvides(module.providePromoRepository(service, mapper));
    }

    @Override // javax.inject.Provider
    public ProductPromoRepository get() {
        return provideProductPromoRepository(this.module, this.serviceProvider.get(), this.mapperProvider.get());
    }
}
