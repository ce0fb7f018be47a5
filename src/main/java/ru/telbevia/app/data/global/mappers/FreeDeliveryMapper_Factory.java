/*
 * Supplies FreeDeliveryMapper objects through Dagger's Factory interface; the mapper takes no
 * dependencies, so one shared factory serves every request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class FreeDeliveryMapper_Factory implements Factory<FreeDeliveryMapper> {
    @Override
    public FreeDeliveryMapper get() {
        // Each call builds a new mapper, which ExtendedStatusMapper_Factory can pull through its
        // provider.
        return newInstance();
    }

    public static FreeDeliveryMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FreeDeliveryMapper newInstance() {
        return new FreeDeliveryMapper();
    }

    private static final class InstanceHolder {
        private static final FreeDeliveryMapper_Factory INSTANCE = new FreeDeliveryMapper_Factory();
    }
}
