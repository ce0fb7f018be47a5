/*
 * Dagger factory for QuotasMapper: get returns a new mapper on each call, and create returns one
 * shared factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class QuotasMapper_Factory implements Factory<QuotasMapper> {
    public static QuotasMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static QuotasMapper newInstance() {
        return new QuotasMapper();
    }

    @Override
    public QuotasMapper get() {
        return newInstance();
    }

    /**
     * Built once when this holder class first loads.
     */
    private static final class InstanceHolder {
        private static final QuotasMapper_Factory instance = new QuotasMapper_Factory();
    }
}
