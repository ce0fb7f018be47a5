/*
 * Provides BannerItemEntityMapper objects through Dagger's Factory interface; no dependencies are
 * needed, so a single shared factory instance handles every request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class BannerItemEntityMapper_Factory implements Factory<BannerItemEntityMapper> {
    @Override
    public BannerItemEntityMapper get() {
        // A new mapper is allocated on each call; nothing is cached here.
        return newInstance();
    }

    public static BannerItemEntityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BannerItemEntityMapper newInstance() {
        return new BannerItemEntityMapper();
    }

    private static final class InstanceHolder {
        private static final BannerItemEntityMapper_Factory INSTANCE = new BannerItemEntityMapper_Factory();
    }
}
