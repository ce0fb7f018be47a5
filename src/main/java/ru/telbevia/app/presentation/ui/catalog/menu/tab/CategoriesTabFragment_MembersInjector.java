/*
 * Writes the given CategoriesTabPresenter, a type from this package, into the presenter field of
 * CategoriesTabFragment.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.tab;

import dagger.MembersInjector;

public abstract class CategoriesTabFragment_MembersInjector implements MembersInjector<CategoriesTabFragment> {
    public static void injectPresenter(CategoriesTabFragment instance, CategoriesTabPresenter presenter) {
        instance.presenter = presenter;
    }
}
