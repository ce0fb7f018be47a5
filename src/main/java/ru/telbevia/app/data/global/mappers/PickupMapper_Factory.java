/*
 * Dagger factory for PickupMapper: create returns a shared factory, and get makes a new mapper on
 * each call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class PickupMapper_Factory implements Factory<PickupMapper> {
    public static PickupMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static PickupMapper newInstance() {
        return new PickupMapper();
    }

    @Override
    public PickupMapper get() {
        return newInstance();
    }

    /**
     * Lazily built shared factory, reused by every create call.
     */
    private static final class InstanceHolder {
        private static final PickupMapper_Factory instance = new PickupMapper_Factory();
    }
}
