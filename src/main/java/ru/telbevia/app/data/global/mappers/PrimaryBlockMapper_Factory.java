/*
 * Dagger factory for PrimaryBlockMapper, built around a ProductSmallMapper provider, like
 * DiscountProductsMapper_Factory. create does not share instances: each call returns a new
 * factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimaryBlockMapper_Factory implements Factory<PrimaryBlockMapper> {
    private final Provider<ProductSmallMapper> productSmallMapperProvider;

    public PrimaryBlockMapper_Factory(Provider<ProductSmallMapper> provider) {
        this.productSmallMapperProvider = provider;
    }

    public static PrimaryBlockMapper_Factory create(Provider<ProductSmallMapper> provider) {
        return new PrimaryBlockMapper_Factory(provider);
    }

    public static PrimaryBlockMapper newInstance(ProductSmallMapper productSmallMapper) {
        return new PrimaryBlockMapper(productSmallMapper);
    }

    /**
     * Reads the provider on each call and passes the result to newInstance, so a new mapper is
     * produced every time.
     */
    @Override
    public PrimaryBlockMapper get() {
        return newInstance(this.productSmallMapperProvider.get());
    }
}
