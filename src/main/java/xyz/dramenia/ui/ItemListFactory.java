/*
 * Dagger factory that returns a new, empty ItemList on each get. Holder keeps one shared factory
 * instance.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;

/** Dagger factory for {@link ItemList}. */
public final class ItemListFactory implements Factory<ItemList> {
    @Override
    public final ItemList get() {
        return new ItemList();
    }

    public abstract static class Holder {
        public static final ItemListFactory instance = new ItemListFactory();
    }
}
