/*
 * Produces DeliveryStatusItemMapper objects through Dagger's Factory interface; the mapper has no
 * dependencies, so one lazily created factory instance is reused.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class DeliveryStatusItemMapper_Factory implements Factory<DeliveryStatusItemMapper> {
    @Override
    public DeliveryStatusItemMapper get() {
        // A new item mapper per call, which DeliveryStatusMapper_Factory can consume through its
        // provider.
        return newInstance();
    }

    public static DeliveryStatusItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DeliveryStatusItemMapper newInstance() {
        return new DeliveryStatusItemMapper();
    }

    private static final class InstanceHolder {
        private static final DeliveryStatusItemMapper_Factory INSTANCE = new DeliveryStatusItemMapper_Factory();
    }
}
