/*
 * Dagger factory that builds a new ActivateSessionMapper on every get call through newInstance,
 * while create always returns the one shared factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ActivateSessionMapper_Factory implements Factory<ActivateSessionMapper> {
    public static ActivateSessionMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static ActivateSessionMapper newInstance() {
        return new ActivateSessionMapper();
    }

    @Override
    public ActivateSessionMapper get() {
        return newInstance();
    }

    /**
     * Holds the shared factory, which is created when create first reads this class.
     */
    private static final class InstanceHolder {
        private static final ActivateSessionMapper_Factory instance = new ActivateSessionMapper_Factory();
    }
}
