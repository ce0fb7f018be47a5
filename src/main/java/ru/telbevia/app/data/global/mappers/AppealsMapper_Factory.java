/*
 * Supplies AppealsMapper objects through Dagger's Factory interface; the mapper takes no
 * dependencies, so a single lazily created factory is reused.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class AppealsMapper_Factory implements Factory<AppealsMapper> {
    @Override
    public AppealsMapper get() {
        return newInstance();
    }

    public static AppealsMapper_Factory create() {
        // Returns the same factory object every time instead of allocating a new one.
        return InstanceHolder.INSTANCE;
    }

    public static AppealsMapper newInstance() {
        return new AppealsMapper();
    }

    private static final class InstanceHolder {
        private static final AppealsMapper_Factory INSTANCE = new AppealsMapper_Factory();
    }
}
