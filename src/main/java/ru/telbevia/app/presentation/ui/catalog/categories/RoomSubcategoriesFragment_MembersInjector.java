/*
 * Writes the given presenter straight into the presenter field of RoomSubcategoriesFragment.
 * Calling it again overwrites the earlier value.
 */
package ru.telbevia.app.presentation.ui.catalog.categories;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.categories.RoomSubcategoriesPresenter;

public abstract class RoomSubcategoriesFragment_MembersInjector implements MembersInjector<RoomSubcategoriesFragment> {


    public static void injectPresenter(RoomSubcategoriesFragment instance, RoomSubcategoriesPresenter presenter) {
        instance.presenter = presenter;
    }
}
