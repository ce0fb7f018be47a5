/*
 * Dagger factory for BannerMenuEntityMapper. It has no dependencies, so get simply constructs a
 * new mapper and create shares a single factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class BannerMenuEntityMapper_Factory implements Factory<BannerMenuEntityMapper> {
    public static BannerMenuEntityMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static BannerMenuEntityMapper newInstance() {
        return new BannerMenuEntityMapper();
    }

    @Override
    public BannerMenuEntityMapper get() {
        return newInstance();
    }

    /**
     * Built once, when create first touches this class; later create calls return the same object.
     */
    private static final class InstanceHolder {
        private static final BannerMenuEntityMapper_Factory instance = new BannerMenuEntityMapper_Factory();
    }
}
