/*
 * Dagger factory for ServicesResponseMapper: create returns one shared factory, and get builds a
 * new mapper on every call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ServicesResponseMapper_Factory implements Factory<ServicesResponseMapper> {
    public static ServicesResponseMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static ServicesResponseMapper newInstance() {
        return new ServicesResponseMapper();
    }

    @Override
    public ServicesResponseMapper get() {
        return newInstance();
    }

    /**
     * The factory object that every create call returns, created the first time this class is
     * accessed.
     */
    private static final class InstanceHolder {
        private static final ServicesResponseMapper_Factory instance = new ServicesResponseMapper_Factory();
    }
}
