/*
 * Assigns the given CategoriesPresenter to the presenter field of CategoriesFragment. The
 * presenter type comes from this same package.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories;

import dagger.MembersInjector;

public abstract class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {

    public static void injectPresenter(CategoriesFragment instance, CategoriesPresenter presenter) {
        instance.presenter = presenter;
    }
}
