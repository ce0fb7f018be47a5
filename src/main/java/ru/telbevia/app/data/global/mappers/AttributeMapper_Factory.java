/*
 * Hands out AttributeMapper objects via Dagger's Factory interface, creating a new mapper on each
 * get call from one shared factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class AttributeMapper_Factory implements Factory<AttributeMapper> {
    @Override
    public AttributeMapper get() {
        return newInstance();
    }

    public static AttributeMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AttributeMapper newInstance() {
        return new AttributeMapper();
    }

    /**
     * The JVM runs this holder's initializer only on first access, so the shared factory is
     * created lazily and just once.
     */
    private static final class InstanceHolder {
        private static final AttributeMapper_Factory INSTANCE = new AttributeMapper_Factory();
    }
}
