/*
 * Dagger factory for DiscountProductsMapper, which depends on a ProductSmallMapper. create wraps
 * each given provider in a new factory, and get builds the mapper from whatever that provider
 * yields.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountProductsMapper_Factory implements Factory<DiscountProductsMapper> {
    private final Provider<ProductSmallMapper> productSmallMapperProvider;

    public DiscountProductsMapper_Factory(Provider<ProductSmallMapper> provider) {
        this.productSmallMapperProvider = provider;
    }

    public static DiscountProductsMapper_Factory create(Provider<ProductSmallMapper> provider) {
        return new DiscountProductsMapper_Factory(provider);
    }

    public static DiscountProductsMapper newInstance(ProductSmallMapper productSmallMapper) {
        return new DiscountProductsMapper(productSmallMapper);
    }

    /**
     * Calls the provider each time, so two get calls give two mappers, each holding the provider's
     * current ProductSmallMapper.
     */
    @Override
    public DiscountProductsMapper get() {
        return newInstance(this.productSmallMapperProvider.get());
    }
}
