/*
 * Provides CornerTypeMapper objects through Dagger's Factory interface; with no constructor
 * arguments, one shared factory object creates a new mapper per request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class CornerTypeMapper_Factory implements Factory<CornerTypeMapper> {
    @Override
    public CornerTypeMapper get() {
        return newInstance();
    }

    public static CornerTypeMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CornerTypeMapper newInstance() {
        return new CornerTypeMapper();
    }

    private static final class InstanceHolder {
        /**
         * The JVM initializes this only when create() first reads it.
         */
        private static final CornerTypeMapper_Factory INSTANCE = new CornerTypeMapper_Factory();
    }
}
