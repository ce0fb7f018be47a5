/*
 * Dagger factory for RecommendedProductsBlockMapper, which is built with a ResourceManager. The
 * provider given to create is stored, and each get call asks it for a ResourceManager before
 * constructing a new mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.library.coreapi.common.ResourceManager;

public final class RecommendedProductsBlockMapper_Factory implements Factory<RecommendedProductsBlockMapper> {
    private final Provider<ResourceManager> resourceManagerProvider;

    public RecommendedProductsBlockMapper_Factory(Provider<ResourceManager> provider) {
        this.resourceManagerProvider = provider;
    }

    public static RecommendedProductsBlockMapper_Factory create(Provider<ResourceManager> provider) {
        return new RecommendedProductsBlockMapper_Factory(provider);
    }

    public static RecommendedProductsBlockMapper newInstance(ResourceManager resourceManager) {
        return new RecommendedProductsBlockMapper(resourceManager);
    }

    /**
     * Asks the provider for a ResourceManager on every call, so whether the mappers share one
     * ResourceManager depends on the provider given to create. newInstance skips the provider when
     * the caller already has an instance.
     */
    @Override
    public RecommendedProductsBlockMapper get() {
        return newInstance(this.resourceManagerProvider.get());
    }
}
