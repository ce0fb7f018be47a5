/*
 * Provides GoodsInSetProductDetailsMapper objects through Dagger's Factory interface; the mapper
 * has no constructor arguments, so a single lazily created factory builds one per request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class GoodsInSetProductDetailsMapper_Factory implements Factory<GoodsInSetProductDetailsMapper> {
    @Override
    public GoodsInSetProductDetailsMapper get() {
        return newInstance();
    }

    public static GoodsInSetProductDetailsMapper_Factory create() {
        // Always hands back the same factory object.
        return InstanceHolder.INSTANCE;
    }

    public static GoodsInSetProductDetailsMapper newInstance() {
        return new GoodsInSetProductDetailsMapper();
    }

    private static final class InstanceHolder {
        private static final GoodsInSetProductDetailsMapper_Factory INSTANCE = new GoodsInSetProductDetailsMapper_Factory();
    }
}
