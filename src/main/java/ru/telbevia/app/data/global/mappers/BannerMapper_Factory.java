/*
 * Supplies BannerMapper objects through Dagger's Factory interface; one shared factory builds a
 * new dependency-free mapper per request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class BannerMapper_Factory implements Factory<BannerMapper> {
    @Override
    public BannerMapper get() {
        return newInstance();
    }

    public static BannerMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BannerMapper newInstance() {
        return new BannerMapper();
    }

    /**
     * Holding the instance in a nested class defers its creation until create() first touches it.
     */
    private static final class InstanceHolder {
        private static final BannerMapper_Factory INSTANCE = new BannerMapper_Factory();
    }
}
