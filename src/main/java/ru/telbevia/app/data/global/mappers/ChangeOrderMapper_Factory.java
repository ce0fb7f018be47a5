/*
 * Dagger factory for ChangeOrderMapper. get pulls an OrderRegistrationMapper from the stored
 * provider and passes it to newInstance, which callers can also use directly with their own
 * instance.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeOrderMapper_Factory implements Factory<ChangeOrderMapper> {
    private final Provider<OrderRegistrationMapper> orderRegistrationMapperProvider;

    public ChangeOrderMapper_Factory(Provider<OrderRegistrationMapper> provider) {
        this.orderRegistrationMapperProvider = provider;
    }

    public static ChangeOrderMapper_Factory create(Provider<OrderRegistrationMapper> provider) {
        return new ChangeOrderMapper_Factory(provider);
    }

    public static ChangeOrderMapper newInstance(OrderRegistrationMapper orderRegistrationMapper) {
        return new ChangeOrderMapper(orderRegistrationMapper);
    }

    /**
     * The provider is asked on every call, so whether each mapper receives the same
     * OrderRegistrationMapper depends on the provider supplied to create.
     */
    @Override
    public ChangeOrderMapper get() {
        return newInstance(this.orderRegistrationMapperProvider.get());
    }
}
