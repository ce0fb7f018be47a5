/*
 * Produces BindingMapper objects for Dagger from one shared factory, since the mapper is built
 * with no injected arguments.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class BindingMapper_Factory implements Factory<BindingMapper> {
    @Override
    public BindingMapper get() {
        // No caching happens here: every call yields a separate mapper.
        return newInstance();
    }

    public static BindingMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BindingMapper newInstance() {
        return new BindingMapper();
    }

    private static final class InstanceHolder {
        private static final BindingMapper_Factory INSTANCE = new BindingMapper_Factory();
    }
}
