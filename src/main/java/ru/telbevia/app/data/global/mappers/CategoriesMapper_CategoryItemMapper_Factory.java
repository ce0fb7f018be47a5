/*
 * Supplies the nested CategoriesMapper.CategoryItemMapper type through Dagger's Factory interface;
 * it takes no dependencies, so one lazily built factory object is shared by all callers.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class CategoriesMapper_CategoryItemMapper_Factory implements Factory<CategoriesMapper.CategoryItemMapper> {
    @Override
    public CategoriesMapper.CategoryItemMapper get() {
        // Returns a fresh item mapper each call, which CategoriesMapper_Factory can pull through
        // its provider.
        return newInstance();
    }

    public static CategoriesMapper_CategoryItemMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CategoriesMapper.CategoryItemMapper newInstance() {
        return new CategoriesMapper.CategoryItemMapper();
    }

    private static final class InstanceHolder {
        private static final CategoriesMapper_CategoryItemMapper_Factory INSTANCE = new CategoriesMapper_CategoryItemMapper_Factory();
    }
}
