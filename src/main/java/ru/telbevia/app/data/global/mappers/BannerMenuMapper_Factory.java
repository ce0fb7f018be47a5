/*
 * Provides BannerMenuMapper objects to Dagger; the mapper needs nothing injected, so one lazily
 * created factory object is reused everywhere.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class BannerMenuMapper_Factory implements Factory<BannerMenuMapper> {
    @Override
    public BannerMenuMapper get() {
        // Each call returns a distinct mapper rather than a cached one.
        return newInstance();
    }

    public static BannerMenuMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BannerMenuMapper newInstance() {
        return new BannerMenuMapper();
    }

    private static final class InstanceHolder {
        private static final BannerMenuMapper_Factory INSTANCE = new BannerMenuMapper_Factory();
    }
}
