/*
 * Produces ImageHeaderMapper objects through Dagger's Factory interface; the mapper needs no
 * inputs, so one factory instance is reused by all callers.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ImageHeaderMapper_Factory implements Factory<ImageHeaderMapper> {
    @Override
    public ImageHeaderMapper get() {
        // Every call yields a separate mapper rather than a cached one.
        return newInstance();
    }

    public static ImageHeaderMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ImageHeaderMapper newInstance() {
        return new ImageHeaderMapper();
    }

    private static final class InstanceHolder {
        private static final ImageHeaderMapper_Factory INSTANCE = new ImageHeaderMapper_Factory();
    }
}
