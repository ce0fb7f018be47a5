/*
 * Hands BannerSliderMapper objects to Dagger through its Factory interface, reusing one shared
 * factory because the mapper takes no constructor arguments.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class BannerSliderMapper_Factory implements Factory<BannerSliderMapper> {
    @Override
    public BannerSliderMapper get() {
        return newInstance();
    }

    public static BannerSliderMapper_Factory create() {
        // All callers receive this same factory object; only the mappers it yields are new.
        return InstanceHolder.INSTANCE;
    }

    public static BannerSliderMapper newInstance() {
        return new BannerSliderMapper();
    }

    private static final class InstanceHolder {
        private static final BannerSliderMapper_Factory INSTANCE = new BannerSliderMapper_Factory();
    }
}
