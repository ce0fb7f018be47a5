/*
 * Dagger factory for OrderRegistrationMapper, the dependency that ChangeOrderMapper_Factory
 * obtains through a provider. Every get call builds a new mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class OrderRegistrationMapper_Factory implements Factory<OrderRegistrationMapper> {
    public static OrderRegistrationMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static OrderRegistrationMapper newInstance() {
        return new OrderRegistrationMapper();
    }

    @Override
    public OrderRegistrationMapper get() {
        return newInstance();
    }

    /**
     * The shared factory that create returns, built when this holder class first loads.
     */
    private static final class InstanceHolder {
        private static final OrderRegistrationMapper_Factory instance = new OrderRegistrationMapper_Factory();
    }
}
