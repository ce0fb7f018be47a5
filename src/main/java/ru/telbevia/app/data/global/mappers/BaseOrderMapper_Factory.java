/*
 * Dagger factory for BaseOrderMapper, which needs a ByOneClickMapper. Unlike the argument-free
 * factories, create builds a new factory around each provider passed in.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseOrderMapper_Factory implements Factory<BaseOrderMapper> {
    private final Provider<ByOneClickMapper> byOneClickMapperProvider;

    public BaseOrderMapper_Factory(Provider<ByOneClickMapper> provider) {
        this.byOneClickMapperProvider = provider;
    }

    public static BaseOrderMapper_Factory create(Provider<ByOneClickMapper> provider) {
        return new BaseOrderMapper_Factory(provider);
    }

    public static BaseOrderMapper newInstance(ByOneClickMapper byOneClickMapper) {
        return new BaseOrderMapper(byOneClickMapper);
    }

    /**
     * Fetches the dependency from the provider on each call, so every call builds a new mapper.
     */
    @Override
    public BaseOrderMapper get() {
        return newInstance(this.byOneClickMapperProvider.get());
    }
}
