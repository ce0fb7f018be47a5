/*
 * Supplies GoodsItemDataMapper objects to Dagger from one shared factory, creating a new
 * dependency-free mapper on each request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class GoodsItemDataMapper_Factory implements Factory<GoodsItemDataMapper> {
    @Override
    public GoodsItemDataMapper get() {
        return newInstance();
    }

    public static GoodsItemDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GoodsItemDataMapper newInstance() {
        return new GoodsItemDataMapper();
    }

    private static final class InstanceHolder {
        /**
         * The JVM initializes this holder on first access only, so the factory is created lazily.
         */
        private static final GoodsItemDataMapper_Factory INSTANCE = new GoodsItemDataMapper_Factory();
    }
}
