/*
 * Supplies the nested InitResponseMapper.AndroidVersionResponseMapper type through Dagger's
 * Factory interface; it takes no dependencies, so one shared factory object creates a new mapper
 * per request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class InitResponseMapper_AndroidVersionResponseMapper_Factory implements Factory<InitResponseMapper.AndroidVersionResponseMapper> {
    @Override
    public InitResponseMapper.AndroidVersionResponseMapper get() {
        return newInstance();
    }

    public static InitResponseMapper_AndroidVersionResponseMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static InitResponseMapper.AndroidVersionResponseMapper newInstance() {
        // The nested class is constructed through its outer type's name, so it must be static and
        // accessible from this package.
        return new InitResponseMapper.AndroidVersionResponseMapper();
    }

    private static final class InstanceHolder {
        private static final InitResponseMapper_AndroidVersionResponseMapper_Factory INSTANCE = new InitResponseMapper_AndroidVersionResponseMapper_Factory();
    }
}
