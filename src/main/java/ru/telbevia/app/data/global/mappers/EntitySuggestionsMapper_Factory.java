/*
 * Supplies EntitySuggestionsMapper objects through Dagger's Factory interface; it needs no
 * dependencies, so one shared factory object builds a fresh mapper per request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class EntitySuggestionsMapper_Factory implements Factory<EntitySuggestionsMapper> {
    @Override
    public EntitySuggestionsMapper get() {
        return newInstance();
    }

    public static EntitySuggestionsMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EntitySuggestionsMapper newInstance() {
        return new EntitySuggestionsMapper();
    }

    private static final class InstanceHolder {
        /**
         * Created by the JVM on first access to this holder, deferring the factory until it is
         * used.
         */
        private static final EntitySuggestionsMapper_Factory INSTANCE = new EntitySuggestionsMapper_Factory();
    }
}
