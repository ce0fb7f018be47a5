/*
 * Assigns the passed value to the presenter field of SubcategoriesFragment. Nothing is checked, so
 * passing null leaves the fragment without a presenter.
 */
package ru.telbevia.app.presentation.ui.catalog.categories;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.categories.SubcategoriesPresenter;

public abstract class SubcategoriesFragment_MembersInjector implements MembersInjector<SubcategoriesFragment> {


    public static void injectPresenter(SubcategoriesFragment instance, SubcategoriesPresenter presenter) {
        instance.presenter = presenter;
    }
}
