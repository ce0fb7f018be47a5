/*
 * Provides InformerItemMapper objects to Dagger from a single lazily created factory, since the
 * mapper is built without injected dependencies.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class InformerItemMapper_Factory implements Factory<InformerItemMapper> {
    @Override
    public InformerItemMapper get() {
        return newInstance();
    }

    public static InformerItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static InformerItemMapper newInstance() {
        // Can be called directly, outside Dagger, to obtain a plain mapper.
        return new InformerItemMapper();
    }

    private static final class InstanceHolder {
        private static final InformerItemMapper_Factory INSTANCE = new InformerItemMapper_Factory();
    }
}
