/*
 * Supplies AdvicesMapper objects through Dagger's Factory interface; since the mapper needs no
 * inputs, one shared factory instance serves every request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class AdvicesMapper_Factory implements Factory<AdvicesMapper> {
    @Override
    public AdvicesMapper get() {
        // Each call builds a fresh mapper, so callers never share mapper state through this
        // factory.
        return newInstance();
    }

    public static AdvicesMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AdvicesMapper newInstance() {
        return new AdvicesMapper();
    }

    private static final class InstanceHolder {
        private static final AdvicesMapper_Factory INSTANCE = new AdvicesMapper_Factory();
    }
}
