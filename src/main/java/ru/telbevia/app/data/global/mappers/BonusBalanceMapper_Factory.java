/*
 * Dagger factory for BonusBalanceMapper: create hands out one shared factory, and each get call
 * returns a newly constructed mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class BonusBalanceMapper_Factory implements Factory<BonusBalanceMapper> {
    public static BonusBalanceMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static BonusBalanceMapper newInstance() {
        return new BonusBalanceMapper();
    }

    @Override
    public BonusBalanceMapper get() {
        return newInstance();
    }

    /**
     * The shared instance is initialized when this class is first loaded by create.
     */
    private static final class InstanceHolder {
        private static final BonusBalanceMapper_Factory instance = new BonusBalanceMapper_Factory();
    }
}
