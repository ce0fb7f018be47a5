/*
 * Dagger factory for CharacteristicsMapper: get constructs a new mapper on each call, and create
 * always returns the same factory object.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class CharacteristicsMapper_Factory implements Factory<CharacteristicsMapper> {
    public static CharacteristicsMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static CharacteristicsMapper newInstance() {
        return new CharacteristicsMapper();
    }

    @Override
    public CharacteristicsMapper get() {
        return newInstance();
    }

    /**
     * The holder defers creating the shared factory until create first reads it.
     */
    private static final class InstanceHolder {
        private static final CharacteristicsMapper_Factory instance = new CharacteristicsMapper_Factory();
    }
}
