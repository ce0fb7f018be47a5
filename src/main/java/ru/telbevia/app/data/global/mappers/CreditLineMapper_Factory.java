/*
 * Dagger factory for CreditLineMapper. create returns one shared factory, and every get call
 * builds a new mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class CreditLineMapper_Factory implements Factory<CreditLineMapper> {
    public static CreditLineMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static CreditLineMapper newInstance() {
        return new CreditLineMapper();
    }

    @Override
    public CreditLineMapper get() {
        return newInstance();
    }

    /**
     * Lazily created shared factory, built on first access.
     */
    private static final class InstanceHolder {
        private static final CreditLineMapper_Factory instance = new CreditLineMapper_Factory();
    }
}
