/*
 * Supplies ColorMapper objects to Dagger from one lazily created factory, building a new mapper
 * per request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ColorMapper_Factory implements Factory<ColorMapper> {
    @Override
    public ColorMapper get() {
        return newInstance();
    }

    public static ColorMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ColorMapper newInstance() {
        // Usable directly, bypassing Dagger, when a plain mapper instance is wanted.
        return new ColorMapper();
    }

    private static final class InstanceHolder {
        private static final ColorMapper_Factory INSTANCE = new ColorMapper_Factory();
    }
}
