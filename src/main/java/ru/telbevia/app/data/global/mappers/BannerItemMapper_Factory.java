/*
 * Produces BannerItemMapper objects for Dagger from a single shared factory, since constructing
 * the mapper requires no injected arguments.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class BannerItemMapper_Factory implements Factory<BannerItemMapper> {
    @Override
    public BannerItemMapper get() {
        return newInstance();
    }

    public static BannerItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BannerItemMapper newInstance() {
        // Callers outside Dagger can use this static method to get a mapper without going through
        // a factory.
        return new BannerItemMapper();
    }

    private static final class InstanceHolder {
        private static final BannerItemMapper_Factory INSTANCE = new BannerItemMapper_Factory();
    }
}
