/*
 * Dagger factory for PaymentChangeMapper. The mapper needs no arguments, so get calls newInstance,
 * and create shares a single factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class PaymentChangeMapper_Factory implements Factory<PaymentChangeMapper> {
    public static PaymentChangeMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static PaymentChangeMapper newInstance() {
        return new PaymentChangeMapper();
    }

    @Override
    public PaymentChangeMapper get() {
        return newInstance();
    }

    /**
     * Initialized once, on the first access from create.
     */
    private static final class InstanceHolder {
        private static final PaymentChangeMapper_Factory instance = new PaymentChangeMapper_Factory();
    }
}
