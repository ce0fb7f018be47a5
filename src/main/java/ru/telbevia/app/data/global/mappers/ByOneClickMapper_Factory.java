/*
 * Dagger factory for ByOneClickMapper, which BaseOrderMapper_Factory takes through a provider.
 * Each get call builds a new mapper, and create always returns one shared factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ByOneClickMapper_Factory implements Factory<ByOneClickMapper> {
    public static ByOneClickMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static ByOneClickMapper newInstance() {
        return new ByOneClickMapper();
    }

    @Override
    public ByOneClickMapper get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final ByOneClickMapper_Factory instance = new ByOneClickMapper_Factory();
    }
}
