/*
 * Supplies DeliveryMapper objects to Dagger from a single shared factory, since the mapper is
 * constructed without any injected dependencies.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class DeliveryMapper_Factory implements Factory<DeliveryMapper> {
    @Override
    public DeliveryMapper get() {
        // Each call allocates a separate mapper; nothing is cached.
        return newInstance();
    }

    public static DeliveryMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DeliveryMapper newInstance() {
        return new DeliveryMapper();
    }

    private static final class InstanceHolder {
        private static final DeliveryMapper_Factory INSTANCE = new DeliveryMapper_Factory();
    }
}
