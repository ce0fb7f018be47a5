/*
 * Supplies AddressNewMapper objects for Dagger. Each get call constructs a new one, and create
 * returns the same factory every time.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class AddressNewMapper_Factory implements Factory<AddressNewMapper> {
    public static AddressNewMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static AddressNewMapper newInstance() {
        return new AddressNewMapper();
    }

    @Override
    public AddressNewMapper get() {
        return newInstance();
    }

    /**
     * Lazy holder: the factory is built on first access to this class.
     */
    private static final class InstanceHolder {
        private static final AddressNewMapper_Factory instance = new AddressNewMapper_Factory();
    }
}
