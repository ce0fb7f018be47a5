/*
 * Provides FeedbackMapper objects to Dagger from a single lazily created factory, since the mapper
 * is built without injected arguments.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class FeedbackMapper_Factory implements Factory<FeedbackMapper> {
    @Override
    public FeedbackMapper get() {
        // Returns a new mapper every time; no instance is reused.
        return newInstance();
    }

    public static FeedbackMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FeedbackMapper newInstance() {
        return new FeedbackMapper();
    }

    private static final class InstanceHolder {
        private static final FeedbackMapper_Factory INSTANCE = new FeedbackMapper_Factory();
    }
}
