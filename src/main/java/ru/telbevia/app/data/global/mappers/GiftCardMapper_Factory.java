/*
 * Dagger factory for GiftCardMapper: get builds a new mapper each time, and create returns one
 * shared factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class GiftCardMapper_Factory implements Factory<GiftCardMapper> {
    public static GiftCardMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static GiftCardMapper newInstance() {
        return new GiftCardMapper();
    }

    @Override
    public GiftCardMapper get() {
        return newInstance();
    }

    /**
     * Created on the first create call, then reused.
     */
    private static final class InstanceHolder {
        private static final GiftCardMapper_Factory instance = new GiftCardMapper_Factory();
    }
}
