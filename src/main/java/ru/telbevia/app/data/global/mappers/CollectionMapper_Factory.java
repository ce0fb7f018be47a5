/*
 * Provides CollectionMapper objects through Dagger's Factory interface; the mapper needs no
 * inputs, so a single shared factory instance builds one per request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class CollectionMapper_Factory implements Factory<CollectionMapper> {
    @Override
    public CollectionMapper get() {
        return newInstance();
    }

    public static CollectionMapper_Factory create() {
        // Returns the one factory object rather than allocating another.
        return InstanceHolder.INSTANCE;
    }

    public static CollectionMapper newInstance() {
        return new CollectionMapper();
    }

    private static final class InstanceHolder {
        private static final CollectionMapper_Factory INSTANCE = new CollectionMapper_Factory();
    }
}
