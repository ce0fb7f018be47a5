/*
 * Builds a RecBlocksRepository from three inputs, a CatalogApiService, a RecBlocksApiService and a
 * ProductSmallMapper, passed in that order to ProductModule.provideRecBlocksRepository. The other
 * ProductModule factories here each take one service and one mapper; this one takes two API
 * services.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.network.catalog.CatalogApiService;
import ru.telbevia.app.data.global.network.catalog.recblocks.RecBlocksApiService;
import ru.telbevia.app.domain.screens.catalog.reckblocks.RecBlocksRepository;

public final class ProductModule_ProvideRecBlocksRepositoryFactory implements Factory<RecBlocksRepository> {
    /**
     * Fields are listed alphabetically by name, not in constructor order. The constructor order
     * (module, catalog service, rec-blocks service, mapper) is what create and its callers must
     * follow.
     */
    private final Provider<CatalogApiService> catalogApiServiceProvider;
    private final Provider<ProductSmallMapper> mapperProvider;
    private final ProductModule module;
    private final Provider<RecBlocksApiService> recBlocksApiServiceProvider;

    /**
     * The two API services arrive as separate providers, so neither is resolved before get() runs.
     */
    public ProductModule_ProvideRecBlocksRepositoryFactory(ProductModule module, Provider<CatalogApiService> catalogApiServiceProvider, Provider<RecBlocksApiService> recBlocksApiServiceProvider, Provider<ProductSmallMapper> mapperProvider) {
        this.module = module;
        this.catalogApiServiceProvider = catalogApiServiceProvider;
        this.recBlocksApiServiceProvider = recBlocksApiServiceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ProductModule_ProvideRecBlocksRepositoryFactory create(ProductModule module, Provider<CatalogApiService> catalogApiServiceProvider, Provider<RecBlocksApiService> recBlocksApiServiceProvider, Provider<ProductSmallMapper> mapperProvider) {
        return new ProductModule_ProvideRecBlocksRepositoryFactory(module, catalogApiServiceProvider, recBlocksApiServiceProvider, mapperProvider);
    }

    public static RecBlocksRepository provideRecBlocksRepository(ProductModule module, CatalogApiService catalogApiService, RecBlocksApiService recBlocksApiService, ProductSmallMapper mapper) {
        return (RecBlocksRepository) Preconditions.checkNotNullFromProvides(module.provideRecBlocksRepository(catalogApiService, recBlocksApiService, mapper));
    }

    @Override // javax.inject.Provider
    public RecBlocksRepository get() {
        // Resolves the catalog service, then the RecBlocks service, then the mapper, passes them
        // in that order, and null-checks the module's result.
        return provideRecBlocksRepository(this.module, this.catalogApiServiceProvider.get(), this.recBlocksApiServiceProvider.get(), this.mapperProvider.get());
    }
}
