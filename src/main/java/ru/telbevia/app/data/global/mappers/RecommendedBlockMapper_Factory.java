/*
 * Dagger factory for RecommendedBlockMapper. It has no dependencies, so every get call constructs
 * a new mapper, and create always returns the same factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class RecommendedBlockMapper_Factory implements Factory<RecommendedBlockMapper> {
    public static RecommendedBlockMapper_Factory create() {
        return InstanceHolder.instance;
    }

    public static RecommendedBlockMapper newInstance() {
        return new RecommendedBlockMapper();
    }

    @Override
    public RecommendedBlockMapper get() {
        return newInstance();
    }

    /**
     * The holder delays creating the shared factory until create first needs it.
     */
    private static final class InstanceHolder {
        private static final RecommendedBlockMapper_Factory instance = new RecommendedBlockMapper_Factory();
    }
}
